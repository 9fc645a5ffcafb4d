/*
 * Undoable creation of an organization named by the first argument; undo deletes the organization
 * of that same name.
 */
package elrilio.undoredo;

import java.util.List;

import elrilio.util.OrbacPolicyContext;

import orbac.AbstractOrbacPolicy;

public class UndoRedoAddOrganization extends OrbacUndoRedoOperation
{
    public UndoRedoAddOrganization(AbstractOrbacPolicy policy, List<Object> args, OrbacPolicyContext guiCtx)
    {
        super(policy, args, guiCtx);
    }
    
    @Override
    public void execute() throws Exception
    {
        if(!hasBeenExecuted)
        {
            policy.CreateOrganization((String)args.get(0));
            // Marked executed only once CreateOrganization returned without throwing.
            super.execute();
        }
        else
        {
            // A second execute without an undo in between throws instead of creating the
            // organization again.
            throw new UnsupportedOperationException("UndoRedoAddOrganization.execute");
        }
    }

    @Override
    public void undo() throws Exception
    {
        if(hasBeenExecuted)
        {
            policy.DeleteOrganization((String)args.get(0));
            super.undo();
        }
        else
        {
            throw new UnsupportedOperationException("UndoRedoAddOrganization.undo");
        }
    }
}
