/*
 * Undoable creation of a role definition from three string arguments. Undo deletes it through the
 * generic entity-definition removal, keyed by the first argument alone.
 */
package elrilio.undoredo;

import java.util.List;

import elrilio.util.OrbacPolicyContext;

import orbac.AbstractOrbacPolicy;

public class UndoRedoCreateRoleDefinition extends OrbacUndoRedoOperation
{
    public UndoRedoCreateRoleDefinition(AbstractOrbacPolicy policy, List<Object> args, OrbacPolicyContext guiCtx)
    {
        super(policy, args, guiCtx);
    }
    
    @Override
    public void execute() throws Exception
    {
        if(!hasBeenExecuted)
        {
            policy.CreateRoleDefinition((String) args.get(0), (String) args.get(1), (String) args.get(2));
            // Flag is set only after the definition was created, so a throwing call leaves the
            // operation unexecuted.
            super.execute();
        }
        else
        {
            throw new UnsupportedOperationException("UndoRedoCreateRoleDefinition.execute");
        }
    }

    @Override
    public void undo() throws Exception
    {
        if(hasBeenExecuted)
        {
            // The same removal call serves activity definitions as well.
            policy.DeleteEntityDefinition((String)args.get(0));
            super.undo();
        }
        else
        {
            throw new UnsupportedOperationException("UndoRedoCreateRoleDefinition.undo");
        }
    }
}
