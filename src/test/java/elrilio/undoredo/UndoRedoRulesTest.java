/*
 * Checks the state rules shared by single operations and operation sets, using a fresh policy for
 * each test. It covers four things: execute and undo must alternate, a failed policy call does not
 * mark an operation as executed, a set undoes in reverse order, and a set stops at its first
 * failing operation.
 */
package elrilio.undoredo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import elrilio.util.OrbacPolicyContext;

import orbac.AbstractOrbacPolicy;

/**
 * The rules that every job rests on: execute and undo alternate, a failing policy call leaves the
 * flag unset, and a set undoes backwards and stops at a failing operation.
 */
class UndoRedoRulesTest
{
    private final AbstractOrbacPolicy policy = new AbstractOrbacPolicy();
    private final OrbacPolicyContext guiCtx = new OrbacPolicyContext();

    @Test
    void executeAndUndoMustAlternate() throws Exception
    {
        String empty = policy.toString();
        IUndoRedoOperation op = new UndoRedoAddSubject(policy, List.of("alice"), guiCtx);
        IUndoRedoOperation set = new OrbacUndoRedoOperationSet(List.of(new UndoRedoAddObject(policy, List.of("record"), guiCtx)));
        // Undo before any execute must throw UnsupportedOperationException for a single operation
        // and for a set, and the next assertion checks that the policy is still empty.
        assertThrows(UnsupportedOperationException.class, op::undo);
        assertThrows(UnsupportedOperationException.class, set::undo);
        assertEquals(empty, policy.toString());

        op.execute();
        set.execute();
        String executed = policy.toString();
        // A second execute without an undo in between must throw and must leave the executed
        // policy unchanged.
        assertThrows(UnsupportedOperationException.class, op::execute);
        assertThrows(UnsupportedOperationException.class, set::execute);
        assertEquals(executed, policy.toString());
    }

    @Test
    void failingPolicyCallLeavesOperationUnexecuted() throws Exception
    {
        IUndoRedoOperation op = new UndoRedoCreateRoleAndInsertItIntoOrg(policy, List.of("doctor", "hospital"), guiCtx);
        // The policy throws because hospital is not held. The same operation object must still be
        // runnable once hospital exists.
        assertThrows(Exception.class, op::execute);
        assertFalse(op.hasBeenExecuted());

        policy.CreateOrganization("hospital");
        op.execute();
        assertTrue(op.hasBeenExecuted());
    }

    @Test
    void setUndoesBackwards() throws Exception
    {
        String empty = policy.toString();
        // The member belongs to Staff, and DeleteClassMember throws when the class is no longer
        // held. Undoing in forward order would delete Staff first and then fail, so only a reverse
        // undo leaves the policy empty.
        IUndoRedoOperation set = new OrbacUndoRedoOperationSet(List.of(
                new UndoRedoCreateClass(policy, List.of("Staff"), guiCtx),
                new UndoRedoAddClassMember(policy, List.of("Staff", "badge", "String"), guiCtx)));
        set.execute();
        set.undo();
        assertEquals(empty, policy.toString());
        assertFalse(set.hasBeenExecuted());
    }

    @Test
    void setStopsAtFailingOperation() throws Exception
    {
        IUndoRedoOperation first = new UndoRedoCreateOrganization(policy, List.of("hospital"), guiCtx);
        IUndoRedoOperation failing = new UndoRedoCreateActivityAndInsertItIntoOrg(policy, List.of("consult", "clinic"), guiCtx);
        IUndoRedoOperation last = new UndoRedoAddAction(policy, List.of("read"), guiCtx);
        IUndoRedoOperation set = new OrbacUndoRedoOperationSet(List.of(first, failing, last));
        // The failing operation names clinic, which is never created, so its policy call throws.
        // first has already run and last never starts. The test does not expect the set to roll
        // back first, since hospital stays held.
        assertThrows(Exception.class, set::execute);
        assertTrue(first.hasBeenExecuted());
        assertFalse(failing.hasBeenExecuted() || last.hasBeenExecuted() || set.hasBeenExecuted());
    }
}
