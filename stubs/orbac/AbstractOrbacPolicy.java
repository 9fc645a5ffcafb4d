// Stand-in for the OrBAC policy library, which no registry here serves: a small in-memory policy
// with only the calls that the undo/redo operations make. A real editor uses the library instead.
package orbac;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import orbac.context.CContext;

/**
 * Holds what the operations add, in sorted collections so that equal contents print alike. Each
 * call throws an Exception naming the call and the name when it would add what is already held,
 * remove what is not held, or insert into, link or add to an organization or class that is not
 * held.
 */
public class AbstractOrbacPolicy
{
    private final Set<String> subjects = new TreeSet<>();
    private final Set<String> objects = new TreeSet<>();
    private final Set<String> actions = new TreeSet<>();
    // Each organization with the organizations linked under it in a hierarchy.
    private final Map<String, Set<String>> organizations = new TreeMap<>();
    // Each role and activity with the organizations it was inserted into.
    private final Map<String, Set<String>> roles = new TreeMap<>();
    private final Map<String, Set<String>> activities = new TreeMap<>();
    // Role and activity definitions alike, keyed by their first argument.
    private final Map<String, List<String>> definitions = new TreeMap<>();
    private final Map<String, CContext> contexts = new TreeMap<>();
    // Abstract rules keyed by their sixth argument.
    private final Map<String, List<String>> permissions = new TreeMap<>();
    private final Map<String, List<String>> prohibitions = new TreeMap<>();
    // Each class with its members, its superclasses and the concrete entities assigned to it.
    private final Map<String, Map<String, String>> classMembers = new TreeMap<>();
    private final Map<String, Set<String>> classSuperClasses = new TreeMap<>();
    private final Map<String, Set<String>> classEntities = new TreeMap<>();

    public void AddSubject(String subject) throws Exception
    {
        add("AddSubject", subjects, subject);
    }

    public void DeleteSubject(String subject) throws Exception
    {
        remove("DeleteSubject", subjects, subject);
    }

    public void AddObject(String object) throws Exception
    {
        add("AddObject", objects, object);
    }

    public void DeleteObject(String object) throws Exception
    {
        remove("DeleteObject", objects, object);
    }

    public void AddAction(String action) throws Exception
    {
        add("AddAction", actions, action);
    }

    public void DeleteAction(String action) throws Exception
    {
        remove("DeleteAction", actions, action);
    }

    public void CreateOrganization(String org) throws Exception
    {
        put("CreateOrganization", organizations, org, new TreeSet<>());
    }

    public void DeleteOrganization(String org) throws Exception
    {
        remove("DeleteOrganization", organizations.keySet(), org);
        // Drops the links to the organization and the insertions into it.
        for(Map<String, Set<String>> held : List.of(organizations, roles, activities))
        {
            held.values().forEach(orgs -> orgs.remove(org));
        }
    }

    public void CreateOrganizationHierarchy(String org, String linkedOrg) throws Exception
    {
        get("CreateOrganizationHierarchy", organizations, linkedOrg);
        add("CreateOrganizationHierarchy", get("CreateOrganizationHierarchy", organizations, org), linkedOrg);
    }

    public void DeleteOrganizationHierarchy(String org, String linkedOrg) throws Exception
    {
        remove("DeleteOrganizationHierarchy", get("DeleteOrganizationHierarchy", organizations, org), linkedOrg);
    }

    public void CreateRoleAndInsertIntoOrg(String role, String org) throws Exception
    {
        get("CreateRoleAndInsertIntoOrg", organizations, org);
        put("CreateRoleAndInsertIntoOrg", roles, role, new TreeSet<>(Set.of(org)));
    }

    public void RemoveRoleFromOrg(String role, String org) throws Exception
    {
        remove("RemoveRoleFromOrg", get("RemoveRoleFromOrg", roles, role), org);
    }

    public void DeleteRole(String role) throws Exception
    {
        remove("DeleteRole", roles.keySet(), role);
    }

    public void CreateActivityAndInsertIntoOrg(String activity, String org) throws Exception
    {
        get("CreateActivityAndInsertIntoOrg", organizations, org);
        put("CreateActivityAndInsertIntoOrg", activities, activity, new TreeSet<>(Set.of(org)));
    }

    public void RemoveActivityFromOrg(String activity, String org) throws Exception
    {
        remove("RemoveActivityFromOrg", get("RemoveActivityFromOrg", activities, activity), org);
    }

    public void DeleteActivity(String activity) throws Exception
    {
        remove("DeleteActivity", activities.keySet(), activity);
    }

    public void CreateRoleDefinition(String name, String second, String third) throws Exception
    {
        put("CreateRoleDefinition", definitions, name, List.of("role", second, third));
    }

    public void CreateActivityDefinition(String name, String second, String third) throws Exception
    {
        put("CreateActivityDefinition", definitions, name, List.of("activity", second, third));
    }

    public void DeleteEntityDefinition(String name) throws Exception
    {
        remove("DeleteEntityDefinition", definitions.keySet(), name);
    }

    public void CreateContext(String name, String definition) throws Exception
    {
        put("CreateContext", contexts, name, new CContext(definition));
    }

    public CContext GetContext(String name) throws Exception
    {
        return get("GetContext", contexts, name);
    }

    public void DeleteContext(String name) throws Exception
    {
        remove("DeleteContext", contexts.keySet(), name);
    }

    public void AbstractPermission(String first, String second, String third, String fourth, String fifth, String name) throws Exception
    {
        put("AbstractPermission", permissions, name, List.of(first, second, third, fourth, fifth));
    }

    public void DeleteAbstractPermission(String name) throws Exception
    {
        remove("DeleteAbstractPermission", permissions.keySet(), name);
    }

    public void AbstractProhibition(String first, String second, String third, String fourth, String fifth, String name) throws Exception
    {
        put("AbstractProhibition", prohibitions, name, List.of(first, second, third, fourth, fifth));
    }

    public void DeleteAbstractProhibition(String name) throws Exception
    {
        remove("DeleteAbstractProhibition", prohibitions.keySet(), name);
    }

    public void CreateClass(String className) throws Exception
    {
        put("CreateClass", classMembers, className, new TreeMap<>());
        classSuperClasses.put(className, new TreeSet<>());
        classEntities.put(className, new TreeSet<>());
    }

    public void DeleteClass(String className) throws Exception
    {
        remove("DeleteClass", classMembers.keySet(), className);
        // Drops its members, superclasses and entities, and its place as a superclass of others.
        classSuperClasses.remove(className);
        classEntities.remove(className);
        classSuperClasses.values().forEach(superClasses -> superClasses.remove(className));
    }

    public void AddClassMember(String className, String member, String value) throws Exception
    {
        put("AddClassMember", get("AddClassMember", classMembers, className), member, value);
    }

    public void DeleteClassMember(String className, String member) throws Exception
    {
        remove("DeleteClassMember", get("DeleteClassMember", classMembers, className).keySet(), member);
    }

    public void AddClassSuperClasses(String className, Set<String> superClasses) throws Exception
    {
        // Works on a copy, so a call that throws leaves the class as it was.
        Set<String> linked = new TreeSet<>(get("AddClassSuperClasses", classSuperClasses, className));
        for(String superClass : superClasses)
        {
            get("AddClassSuperClasses", classMembers, superClass);
            add("AddClassSuperClasses", linked, superClass);
        }
        classSuperClasses.put(className, linked);
    }

    public void DestroyClassHierarchy(String className, String superClass) throws Exception
    {
        remove("DestroyClassHierarchy", get("DestroyClassHierarchy", classSuperClasses, className), superClass);
    }

    public void AssignConcreteEntityToClass(String entity, String className) throws Exception
    {
        add("AssignConcreteEntityToClass", get("AssignConcreteEntityToClass", classEntities, className), entity);
    }

    public void UnassignConcreteEntityToClass(String entity, String className) throws Exception
    {
        remove("UnassignConcreteEntityToClass", get("UnassignConcreteEntityToClass", classEntities, className), entity);
    }

    @Override
    public String toString()
    {
        return "subjects " + subjects + "\nobjects " + objects + "\nactions " + actions
                + "\norganizations " + organizations + "\nroles " + roles + "\nactivities " + activities
                + "\ndefinitions " + definitions + "\ncontexts " + contexts
                + "\npermissions " + permissions + "\nprohibitions " + prohibitions
                + "\nclass members " + classMembers + "\nclass superclasses " + classSuperClasses
                + "\nclass entities " + classEntities;
    }

    private static void add(String call, Set<String> held, String name) throws Exception
    {
        if(!held.add(name))
        {
            throw new Exception(call + ": " + name + " is already held");
        }
    }

    private static void remove(String call, Set<String> held, String name) throws Exception
    {
        if(!held.remove(name))
        {
            throw new Exception(call + ": " + name + " is not held");
        }
    }

    private static <T> void put(String call, Map<String, T> held, String name, T value) throws Exception
    {
        if(held.putIfAbsent(name, value) != null)
        {
            throw new Exception(call + ": " + name + " is already held");
        }
    }

    private static <T> T get(String call, Map<String, T> held, String name) throws Exception
    {
        if(!held.containsKey(name))
        {
            throw new Exception(call + ": " + name + " is not held");
        }
        return held.get(name);
    }
}
