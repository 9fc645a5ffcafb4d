/*
 * Undoable creation of an activity together with its insertion into an organization. Execute does
 * both in one policy call; undo takes two calls, first removing the activity from the
 * organization, then deleting the activity.
 */
package elrilio.undoredo;

import java.util.List;

import elrilio.util.OrbacPolicyContext;

import orbac.AbstractOrbacPolicy;

public class UndoRedoCreateActivityAndInsertItIntoOrg extends OrbacUndoRedoOperation
{
    public UndoRedoCreateActivityAndInsertItIntoOrg(AbstractOrbacPolicy policy, List<Object> args, OrbacPolicyContext guiCtx)
    {
        super(policy, args, guiCtx);
    }

    @Override
    public void execute() throws Exception
    {
        if(!hasBeenExecuted)
        {
            policy.CreateActivityAndInsertIntoOrg((String) args.get(0), (String) args.get(1));
            super.execute();
        }
        else
        {
            throw new UnsupportedOperationException("UndoRedoCreateActivityAndInsertItIntoOrg.execute");
        }
    }

    @Override
    public void undo() throws Exception
    {
        if(hasBeenExecuted)
        {
            // Removal comes first, reversing the creation order; if it throws, DeleteActivity is
            // skipped and the operation stays executed.
            policy.RemoveActivityFromOrg((String)args.get(0), (String)args.get(1));
            policy.DeleteActivity((String)args.get(0));
            // Cleared only after both policy calls succeeded.
            super.undo();
        }
        else
        {
            throw new UnsupportedOperationException("UndoRedoCreateActivityAndInsertItIntoOrg.undo");
        }
    }
}
