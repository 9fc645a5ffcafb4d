/*
 * Undoable creation of an abstract prohibition, built the same way as the permission operation.
 * Execute hands six string arguments in order to the policy, and undo removes the prohibition by
 * the sixth argument alone.
 */
package elrilio.undoredo;

import java.util.List;

import elrilio.util.OrbacPolicyContext;

import orbac.AbstractOrbacPolicy;

public class UndoRedoAbstractProhibition extends OrbacUndoRedoOperation
{

    public UndoRedoAbstractProhibition(AbstractOrbacPolicy policy, List<Object> args, OrbacPolicyContext guiCtx)
    {
        super(policy, args, guiCtx);
    }

    @Override
    public void execute() throws Exception
    {
        if(!hasBeenExecuted)
        {
            // All six casts are evaluated before the call, so a non-String element throws without
            // changing the policy.
            policy.AbstractProhibition((String) args.get(0),
                    (String) args.get(1),
                    (String) args.get(2),
                    (String) args.get(3),
                    (String) args.get(4),
                    (String) args.get(5));
            // Marked executed only after the policy accepted the prohibition.
            super.execute();
        }
        else
        {
            throw new UnsupportedOperationException("UndoRedoAbstractProhibition.execute");
        }
    }

    @Override
    public void undo() throws Exception
    {
        if(hasBeenExecuted)
        {
            policy.DeleteAbstractProhibition((String)args.get(5));
            super.undo();
        }
        else
        {
            // Undoing an operation that is not currently executed is rejected instead of deleting
            // anything.
            throw new UnsupportedOperationException("UndoRedoAbstractProhibition.undo");
        }
    }

}
