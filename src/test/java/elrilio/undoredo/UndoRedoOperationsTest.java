/*
 * Tests each undo/redo operation against an in-memory policy by comparing the policy's printed
 * text before and after each step. Each test builds one operation, or a set of them, with its
 * arguments in a list, and hands it to assertUndoRedo, which executes, undoes and executes again.
 * JUnit creates a new instance for each test method, so every test starts with its own empty
 * policy. Tests whose operation needs an existing organization or class create it directly on the
 * policy first, so that it is already in the before text and undo is only expected to return to
 * that state.
 */
package elrilio.undoredo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import elrilio.util.OrbacPolicyContext;

import orbac.AbstractOrbacPolicy;

/**
 * One test a job: execute shows the edit in the policy, undo restores the earlier policy exactly,
 * and execute again (redo) gives the executed policy again.
 */
class UndoRedoOperationsTest
{
    private final AbstractOrbacPolicy policy = new AbstractOrbacPolicy();
    private final OrbacPolicyContext guiCtx = new OrbacPolicyContext();

    /**
     * The policy's toString prints sorted collections, so equal contents give equal text and the
     * whole policy can be compared as one string. shown is a fragment that only the executed
     * operation should produce.
     */
    private void assertUndoRedo(IUndoRedoOperation op, String shown) throws Exception
    {
        String before = policy.toString();
        op.execute();
        String executed = policy.toString();
        // The fragment must be absent before and present after, so a fragment already in the
        // policy fails the test even if execute did something. The executed text is the failure
        // message.
        assertTrue(executed.contains(shown) && !before.contains(shown), executed);
        op.undo();
        // Undo must give back the exact earlier text, not just drop the fragment.
        assertEquals(before, policy.toString());
        op.execute();
        // Redo is checked against the text of the first execute, so it must rebuild the same
        // state.
        assertEquals(executed, policy.toString());
    }

    @Test
    void addSubject() throws Exception
    {
        assertUndoRedo(new UndoRedoAddSubject(policy, List.of("alice"), guiCtx), "subjects [alice]");
    }

    @Test
    void addObject() throws Exception
    {
        assertUndoRedo(new UndoRedoAddObject(policy, List.of("record"), guiCtx), "objects [record]");
    }

    @Test
    void addAction() throws Exception
    {
        assertUndoRedo(new UndoRedoAddAction(policy, List.of("read"), guiCtx), "actions [read]");
    }

    @Test
    void createOrganizationUnderBothNames() throws Exception
    {
        assertUndoRedo(new UndoRedoCreateOrganization(policy, List.of("hospital"), guiCtx), "hospital=[]");
        // This shares the policy with the previous check, so its before text already holds
        // hospital and only clinic is new.
        assertUndoRedo(new UndoRedoAddOrganization(policy, List.of("clinic"), guiCtx), "clinic=[]");
    }

    @Test
    void createOrganizationHierarchy() throws Exception
    {
        policy.CreateOrganization("hospital");
        policy.CreateOrganization("ward");
        // Both organizations are created first so the link is the only change; the fragment
        // matches only once ward is listed under hospital.
        assertUndoRedo(new UndoRedoCreateOrganizationHierarchy(policy, List.of("hospital", "ward"), guiCtx), "hospital=[ward]");
    }

    @Test
    void createRoleAndInsertItIntoOrg() throws Exception
    {
        policy.CreateOrganization("hospital");
        assertUndoRedo(new UndoRedoCreateRoleAndInsertItIntoOrg(policy, List.of("doctor", "hospital"), guiCtx), "roles {doctor=[hospital]}");
    }

    @Test
    void createActivityAndInsertItIntoOrg() throws Exception
    {
        policy.CreateOrganization("hospital");
        assertUndoRedo(new UndoRedoCreateActivityAndInsertItIntoOrg(policy, List.of("consult", "hospital"), guiCtx), "activities {consult=[hospital]}");
    }

    @Test
    void createRoleDefinition() throws Exception
    {
        // The fragment expects "role" ahead of the second and third arguments, the order in which
        // CreateRoleDefinition stores a definition.
        assertUndoRedo(new UndoRedoCreateRoleDefinition(policy, List.of("doctors", "hospital", "doctor"), guiCtx), "doctors=[role, hospital, doctor]");
    }

    @Test
    void createActivityDefinition() throws Exception
    {
        assertUndoRedo(new UndoRedoCreateActivityDefinition(policy, List.of("consults", "hospital", "consult"), guiCtx), "consults=[activity, hospital, consult]");
    }

    @Test
    void createContextWithItsEvaluationTime() throws Exception
    {
        // The third list element is the boolean true, so the list holds mixed types. A new context
        // prints "evaluation time false", so the fragment only matches once the flag has been set
        // to true.
        assertUndoRedo(new UndoRedoCreateContext(policy, List.of("night", "after 20:00", true), guiCtx), "night=after 20:00, evaluation time true");
    }

    @Test
    void abstractPermission() throws Exception
    {
        // The sixth argument is the rule's name and becomes its key; the other five print in the
        // order given.
        assertUndoRedo(new UndoRedoAbstractPermission(policy, List.of("hospital", "doctor", "consult", "records", "night", "p1"), guiCtx),
                "permissions {p1=[hospital, doctor, consult, records, night]}");
    }

    @Test
    void abstractProhibition() throws Exception
    {
        assertUndoRedo(new UndoRedoAbstractProhibition(policy, List.of("hospital", "nurse", "consult", "records", "night", "f1"), guiCtx),
                "prohibitions {f1=[hospital, nurse, consult, records, night]}");
    }

    @Test
    void createClass() throws Exception
    {
        assertUndoRedo(new UndoRedoCreateClass(policy, List.of("Staff"), guiCtx), "class members {Staff={}}");
    }

    @Test
    void addClassMember() throws Exception
    {
        policy.CreateClass("Staff");
        assertUndoRedo(new UndoRedoAddClassMember(policy, List.of("Staff", "badge", "String"), guiCtx), "Staff={badge=String}");
    }

    @Test
    void addClassSuperClasses() throws Exception
    {
        policy.CreateClass("Staff");
        policy.CreateClass("Person");
        policy.CreateClass("Employee");
        // Set.of has no fixed order, but the policy keeps superclasses in a TreeSet, so {Person,
        // Employee} always prints as [Employee, Person].
        assertUndoRedo(new UndoRedoAddClassSuperClasses(policy, List.of("Staff", Set.of("Person", "Employee")), guiCtx), "Staff=[Employee, Person]");
    }

    @Test
    void assignConcreteEntitiesToClass() throws Exception
    {
        policy.CreateClass("Staff");
        // Both assignments are wrapped in one set, so a single undo must remove both entities and
        // a single redo must put both back.
        assertUndoRedo(new OrbacUndoRedoOperationSet(List.of(
                new UndoRedoAssignConcreteEntityToClass(policy, List.of("alice", "Staff"), guiCtx),
                new UndoRedoAssignConcreteEntityToClass(policy, List.of("bob", "Staff"), guiCtx))),
                "class entities {Staff=[alice, bob]}");
    }

    @Test
    void operationSetIsOneStep() throws Exception
    {
        // The role is inserted into hospital, which the policy accepts only once hospital is held,
        // so the organization must come first in the list.
        assertUndoRedo(new OrbacUndoRedoOperationSet(List.of(
                new UndoRedoCreateOrganization(policy, List.of("hospital"), guiCtx),
                new UndoRedoCreateRoleAndInsertItIntoOrg(policy, List.of("doctor", "hospital"), guiCtx))),
                "roles {doctor=[hospital]}");
    }
}
