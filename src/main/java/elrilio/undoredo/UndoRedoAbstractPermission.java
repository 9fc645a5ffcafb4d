/*
 * Undoable creation of an abstract permission. Execute passes six string arguments in order to the
 * policy, and undo deletes the permission using only the sixth.
 */
package elrilio.undoredo;

import java.util.List;

import elrilio.util.OrbacPolicyContext;

import orbac.AbstractOrbacPolicy;

public class UndoRedoAbstractPermission extends OrbacUndoRedoOperation
{

    public UndoRedoAbstractPermission(AbstractOrbacPolicy policy, List<Object> args, OrbacPolicyContext guiCtx)
    {
        super(policy, args, guiCtx);
    }

    @Override
    public void execute() throws Exception
    {
        if(!hasBeenExecuted)
        {
            // Every element must be a String; a failed cast throws before the policy is called.
            policy.AbstractPermission((String)args.get(0), (String) args.get(1), (String) args.get(2), (String) args.get(3), (String) args.get(4), (String) args.get(5));
            // Flag is set only after the policy call returns, so a failing call leaves the
            // operation unexecuted.
            super.execute();
        }
        else
        {
            throw new UnsupportedOperationException("UndoRedoAbstractPermission.execute");
        }
    }

    @Override
    public void undo() throws Exception
    {
        if(hasBeenExecuted)
        {
            policy.DeleteAbstractPermission((String)args.get(5));
            super.undo();
        }
        else
        {
            throw new UnsupportedOperationException("UndoRedoAbstractPermission.undo");
        }
    }

}
