/*
 * Undoable creation of a context from two string arguments, plus setting its evaluation time from
 * a Boolean third argument. Undo deletes the context by its name, the first argument.
 */
package elrilio.undoredo;

import java.util.List;

import elrilio.util.OrbacPolicyContext;

import orbac.AbstractOrbacPolicy;
import orbac.context.CContext;

public class UndoRedoCreateContext extends OrbacUndoRedoOperation
{

    public UndoRedoCreateContext(AbstractOrbacPolicy policy, List<Object> args, OrbacPolicyContext guiCtx)
    {
        super(policy, args, guiCtx);
    }
    
    @Override
    public void execute() throws Exception
    {
        if(!hasBeenExecuted)
        {
            policy.CreateContext((String)args.get(0), (String)args.get(1));
            // Fetched by the same name right after creation so the flag lands on the new context.
            CContext ctx = policy.GetContext((String)args.get(0));
            // If this throws, the context already exists but the operation stays unexecuted.
            ctx.SetEvaluationTime((Boolean)args.get(2));
            super.execute();
        }
        else
        {
            throw new UnsupportedOperationException("UndoRedoCreateContext.execute");
        }
    }

    @Override
    public void undo() throws Exception
    {
        if(hasBeenExecuted)
        {
            policy.DeleteContext((String)args.get(0));
            super.undo();
        }
        else
        {
            throw new UnsupportedOperationException("UndoRedoCreateContext.undo");
        }
    }
}
