/*
 * Undoable link between two organizations given as string arguments. Execute creates the hierarchy
 * link and undo deletes it, both with the same two arguments in the same order.
 */
package elrilio.undoredo;

import java.util.List;

import elrilio.util.OrbacPolicyContext;

import orbac.AbstractOrbacPolicy;

public class UndoRedoCreateOrganizationHierarchy extends OrbacUndoRedoOperation
{
    public UndoRedoCreateOrganizationHierarchy(AbstractOrbacPolicy policy, List<Object> args, OrbacPolicyContext guiCtx)
    {
        super(policy, args, guiCtx);
    }
    
    @Override
    public void execute() throws Exception
    {
        if(!hasBeenExecuted)
        {
            policy.CreateOrganizationHierarchy((String)args.get(0), (String)args.get(1));
            // Flag is set only after the link was created, so a throwing call leaves the operation
            // unexecuted.
            super.execute();
        }
        else
        {
            throw new UnsupportedOperationException("UndoRedoCreateOrganizationHierarchy.execute");
        }
    }

    @Override
    public void undo() throws Exception
    {
        if(hasBeenExecuted)
        {
            // Argument order must match execute, or a different link would be targeted.
            policy.DeleteOrganizationHierarchy((String)args.get(0), (String)args.get(1));
            super.undo();
        }
        else
        {
            throw new UnsupportedOperationException("UndoRedoCreateOrganizationHierarchy.undo");
        }
    }
}
