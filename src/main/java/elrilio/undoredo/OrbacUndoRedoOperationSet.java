/*
 * Groups several operations into one undoable step. Execute runs them in list order and undo
 * reverts them from last to first, so each step is removed before the ones it was built on.
 */
package elrilio.undoredo;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class OrbacUndoRedoOperationSet implements IUndoRedoOperation
{
    protected boolean hasBeenExecuted = false;
    List<IUndoRedoOperation> opSet = new ArrayList<>();
    
    public OrbacUndoRedoOperationSet(List<IUndoRedoOperation> operations)
    {
        opSet.addAll(operations);
    }
    
    @Override
    public void execute() throws Exception
    {
        if(!hasBeenExecuted)
        {
            for(IUndoRedoOperation op : opSet)
            {
                op.execute();
            }
            
            // Set only after every member ran; a throwing member leaves the flag false while the
            // members before it stay executed.
            hasBeenExecuted = true;
        }
        else
        {
            // Executing twice is rejected; the set must be undone before it can run again.
            throw new UnsupportedOperationException("OrbacUndoRedoOperationSet.execute");
        }
    }

    @Override
    public void undo() throws Exception
    {
        if(hasBeenExecuted)
        {
            // The iterator starts past the end so previous() walks backwards: for members A, B, C,
            // undo calls C, B, then A.
            ListIterator<IUndoRedoOperation> li = opSet.listIterator(opSet.size());
            
            while(li.hasPrevious())
            {
                li.previous().undo();
            }
            
            hasBeenExecuted = false;
        }
        else
        {
            throw new UnsupportedOperationException("OrbacUndoRedoOperationSet.undo");
        }
    }

    @Override
    public boolean hasBeenExecuted()
    {
        return hasBeenExecuted;
    }
}
