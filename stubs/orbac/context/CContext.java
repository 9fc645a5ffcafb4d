// Stand-in for the OrBAC policy library's context, which no registry here serves: a context made by
// AbstractOrbacPolicy.CreateContext, with its evaluation time flag.
package orbac.context;

public class CContext
{
    private final String definition;
    private boolean evaluationTime = false;

    public CContext(String definition)
    {
        this.definition = definition;
    }

    public void SetEvaluationTime(boolean evaluationTime)
    {
        this.evaluationTime = evaluationTime;
    }

    @Override
    public String toString()
    {
        return definition + ", evaluation time " + evaluationTime;
    }
}
