/*
 * Base for single policy edits: it keeps the target policy, its own copy of the arguments and a
 * GUI context. Its execute and undo only flip the executed flag, so subclasses call super after
 * their policy change has returned.
 */
package elrilio.undoredo;

import java.util.ArrayList;
import java.util.List;

import elrilio.util.OrbacPolicyContext;

import orbac.AbstractOrbacPolicy;

public abstract class OrbacUndoRedoOperation implements IUndoRedoOperation
{
    protected boolean hasBeenExecuted = false;
    protected List<Object> args;
    protected AbstractOrbacPolicy policy;
    protected OrbacPolicyContext guiCtx;
    
    public OrbacUndoRedoOperation(AbstractOrbacPolicy policy, List<Object> args, OrbacPolicyContext guiCtx)
    {
        this.policy = policy;
        // Shallow copy, so later changes to the caller's list do not alter what execute and undo
        // replay.
        this.args = new ArrayList<>(args);
        this.guiCtx = guiCtx;
    }
    
    @Override
    public void execute() throws Exception
    {
        hasBeenExecuted = true;
    }

    @Override
    public void undo() throws Exception
    {
        hasBeenExecuted = false;
    }

    @Override
    public boolean hasBeenExecuted()
    {
        return hasBeenExecuted;
    }
}
