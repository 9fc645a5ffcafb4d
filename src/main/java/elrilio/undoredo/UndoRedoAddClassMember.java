/*
 * Undoable addition of a class member from three string arguments. Undo removes it with only the
 * first two, so the third is not needed for the deletion.
 */
package elrilio.undoredo;

import java.util.List;

import elrilio.util.OrbacPolicyContext;

import orbac.AbstractOrbacPolicy;

public class UndoRedoAddClassMember extends OrbacUndoRedoOperation
{
    public UndoRedoAddClassMember(AbstractOrbacPolicy policy, List<Object> args, OrbacPolicyContext guiCtx)
    {
        super(policy, args, guiCtx);
    }

    @Override
    public void execute() throws Exception
    {
        if(!hasBeenExecuted)
        {
            policy.AddClassMember((String) args.get(0), (String) args.get(1), (String) args.get(2));
            // Flag is set only after the member was added, so a throwing AddClassMember leaves the
            // operation unexecuted.
            super.execute();
        }
        else
        {
            throw new UnsupportedOperationException("UndoRedoAddClassMember.execute");
        }
    }

    @Override
    public void undo() throws Exception
    {
        if(hasBeenExecuted)
        {
            // Same first two arguments in the same order as in execute.
            policy.DeleteClassMember((String)args.get(0), (String)args.get(1));
            super.undo();
        }
        else
        {
            throw new UnsupportedOperationException("UndoRedoAddClassMember.undo");
        }
    }
}
