import java.util.List;

import elrilio.undoredo.IUndoRedoOperation;
import elrilio.undoredo.OrbacUndoRedoOperationSet;
import elrilio.undoredo.UndoRedoAbstractPermission;
import elrilio.undoredo.UndoRedoCreateActivityAndInsertItIntoOrg;
import elrilio.undoredo.UndoRedoCreateContext;
import elrilio.undoredo.UndoRedoCreateOrganization;
import elrilio.undoredo.UndoRedoCreateRoleAndInsertItIntoOrg;
import elrilio.util.OrbacPolicyContext;

import orbac.AbstractOrbacPolicy;

/**
 * Does an editor's part for a small policy: builds the operations, runs them as one undo step and
 * prints the policy after execute, undo and execute again (redo). Uses the stand-in policy of stubs/.
 */
public class UndoRedoExample
{
    public static void main(String[] args) throws Exception
    {
        AbstractOrbacPolicy policy = new AbstractOrbacPolicy();
        OrbacPolicyContext guiCtx = new OrbacPolicyContext();

        IUndoRedoOperation step = new OrbacUndoRedoOperationSet(List.of(
                new UndoRedoCreateOrganization(policy, List.of("hospital"), guiCtx),
                new UndoRedoCreateRoleAndInsertItIntoOrg(policy, List.of("doctor", "hospital"), guiCtx),
                new UndoRedoCreateActivityAndInsertItIntoOrg(policy, List.of("consult", "hospital"), guiCtx),
                new UndoRedoCreateContext(policy, List.of("night", "after 20:00", true), guiCtx),
                new UndoRedoAbstractPermission(policy, List.of("hospital", "doctor", "consult", "records", "night", "doctorsConsultAtNight"), guiCtx)));

        step.execute();
        System.out.println("After execute:\n" + policy + "\n");
        step.undo();
        System.out.println("After undo:\n" + policy + "\n");
        step.execute();
        System.out.println("After execute again (redo):\n" + policy);
    }
}
