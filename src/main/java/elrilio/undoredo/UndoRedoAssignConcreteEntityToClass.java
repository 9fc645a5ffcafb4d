/*
 * Undoable assignment between the two string arguments. Execute assigns and undo unassigns, both
 * passing the same two arguments in the same order, so the pair must stay unchanged between the
 * calls.
 */
package elrilio.undoredo;

import java.util.List;

import elrilio.util.OrbacPolicyContext;

import orbac.AbstractOrbacPolicy;

public class UndoRedoAssignConcreteEntityToClass extends OrbacUndoRedoOperation
{
    public UndoRedoAssignConcreteEntityToClass(AbstractOrbacPolicy policy, List<Object> args, OrbacPolicyContext guiCtx)
    {
        super(policy, args, guiCtx);
    }
    
    @Override
    public void execute() throws Exception
    {
        if(!hasBeenExecuted)
        {
            policy.AssignConcreteEntityToClass((String) args.get(0), (String) args.get(1));
            // Flag is set only after the assignment was accepted by the policy.
            super.execute();
        }
        else
        {
            throw new UnsupportedOperationException("UndoRedoAssignConcreteEntityToClass.execute");
        }
    }

    @Override
    public void undo() throws Exception
    {
        if(hasBeenExecuted)
        {
            policy.UnassignConcreteEntityToClass((String) args.get(0), (String) args.get(1));
            super.undo();
        }
        else
        {
            // Undoing an operation that is not currently executed throws instead of unassigning a
            // pair that is not assigned by it.
            throw new UnsupportedOperationException("UndoRedoAssignConcreteEntityToClass.undo");
        }
    }
}
