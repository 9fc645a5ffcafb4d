/*
 * Undoable attachment of a set of superclasses to the class named by the first argument. Execute
 * passes the whole set at once; undo destroys each class-to-superclass link one by one.
 */
package elrilio.undoredo;

import java.util.List;
import java.util.Set;

import elrilio.util.OrbacPolicyContext;

import orbac.AbstractOrbacPolicy;

public class UndoRedoAddClassSuperClasses extends OrbacUndoRedoOperation
{
    public UndoRedoAddClassSuperClasses(AbstractOrbacPolicy policy, List<Object> args, OrbacPolicyContext guiCtx)
    {
        super(policy, args, guiCtx);
    }

    @Override
    public void execute() throws Exception
    {
        if(!hasBeenExecuted)
        {
            // Second argument must be a Set; its elements are not checked here.
            policy.AddClassSuperClasses((String) args.get(0), (Set) args.get(1));
            super.execute();
        }
        else
        {
            throw new UnsupportedOperationException("UndoRedoAddClassSuperClasses.execute");
        }
    }

    @Override
    public void undo() throws Exception
    {
        if(hasBeenExecuted)
        {
            // Unchecked cast: a non-String element fails with ClassCastException inside the loop,
            // after the links before it were already destroyed.
            Set<String> sc = (Set<String>) args.get(1);
            
            // An empty set destroys nothing, yet the operation is still marked undone.
            for(String s : sc)
            {
                policy.DestroyClassHierarchy((String)args.get(0), s);
            }
            
            super.undo();
        }
        else
        {
            throw new UnsupportedOperationException("UndoRedoAddClassSuperClasses.undo");
        }
    }
}
