/*
 * Undoable creation of a role together with its insertion into an organization. Execute does both
 * in one policy call; undo takes two, removing the role from the organization before deleting the
 * role.
 */
package elrilio.undoredo;

import java.util.List;

import elrilio.util.OrbacPolicyContext;

import orbac.AbstractOrbacPolicy;

public class UndoRedoCreateRoleAndInsertItIntoOrg extends OrbacUndoRedoOperation
{
    public UndoRedoCreateRoleAndInsertItIntoOrg(AbstractOrbacPolicy policy, List<Object> args, OrbacPolicyContext guiCtx)
    {
        super(policy, args, guiCtx);
    }

    @Override
    public void execute() throws Exception
    {
        if(!hasBeenExecuted)
        {
            //role, org
            policy.CreateRoleAndInsertIntoOrg((String) args.get(0), (String) args.get(1));
            super.execute();
        }
        else
        {
            throw new UnsupportedOperationException("UndoRedoCreateRoleAndInsertItIntoOrg.execute");
        }
    }

    @Override
    public void undo() throws Exception
    {
        if(hasBeenExecuted)
        {
            //role, org
            policy.RemoveRoleFromOrg((String)args.get(0), (String)args.get(1));
            // Runs only after the removal returned; if the removal throws, the role stays and the
            // operation remains executed.
            policy.DeleteRole((String)args.get(0));
            // Cleared only after both policy calls succeeded.
            super.undo();
        }
        else
        {
            throw new UnsupportedOperationException("UndoRedoCreateRoleAndInsertItIntoOrg.undo");
        }
    }
}
