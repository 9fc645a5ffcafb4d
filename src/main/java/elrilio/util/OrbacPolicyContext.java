package elrilio.util;

/**
 * The editor's policy context, handed to every operation. No operation calls a member of it yet.
 */
public class OrbacPolicyContext
{
}
