/*
 * Undoable creation of a class named by the first argument; undo deletes the class of that same
 * name.
 */
package elrilio.undoredo;

import java.util.List;

import elrilio.util.OrbacPolicyContext;

import orbac.AbstractOrbacPolicy;

public class UndoRedoCreateClass extends OrbacUndoRedoOperation
{

    public UndoRedoCreateClass(AbstractOrbacPolicy policy, List<Object> args, OrbacPolicyContext guiCtx)
    {
        super(policy, args, guiCtx);
    }
    
    @Override
    public void execute() throws Exception
    {
        if(!hasBeenExecuted)
        {
            policy.CreateClass((String)args.get(0));
            // Marked executed only once CreateClass returned without throwing.
            super.execute();
        }
        else
        {
            // A second execute without an undo in between throws instead of creating the class
            // again.
            throw new UnsupportedOperationException("UndoRedoCreateClass.execute");
        }
    }

    @Override
    public void undo() throws Exception
    {
        if(hasBeenExecuted)
        {
            policy.DeleteClass((String)args.get(0));
            super.undo();
        }
        else
        {
            throw new UnsupportedOperationException("UndoRedoCreateClass.undo");
        }
    }
}
