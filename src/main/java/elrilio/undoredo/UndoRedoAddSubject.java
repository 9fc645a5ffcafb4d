/*
 * Undoable addition of a subject named by the first argument; undo deletes the subject of that
 * same name.
 */
package elrilio.undoredo;

import java.util.List;

import elrilio.util.OrbacPolicyContext;

import orbac.AbstractOrbacPolicy;

public class UndoRedoAddSubject extends OrbacUndoRedoOperation
{
    public UndoRedoAddSubject(AbstractOrbacPolicy policy, List<Object> args, OrbacPolicyContext guiCtx)
    {
        super(policy, args, guiCtx);
    }
    
    @Override
    public void execute() throws Exception
    {
        if(!hasBeenExecuted)
        {
            policy.AddSubject((String)args.get(0));
            // Marked executed only once AddSubject returned without throwing.
            super.execute();
        }
        else
        {
            // A second execute without an undo in between throws instead of adding the subject
            // again.
            throw new UnsupportedOperationException("UndoRedoAddSubject.execute");
        }
    }

    @Override
    public void undo() throws Exception
    {
        if(hasBeenExecuted)
        {
            policy.DeleteSubject((String)args.get(0));
            super.undo();
        }
        else
        {
            throw new UnsupportedOperationException("UndoRedoAddSubject.undo");
        }
    }
}
