/*
 * Contract for a reversible step that can be applied, reverted and queried.
 */
package elrilio.undoredo;

public interface IUndoRedoOperation
{
    void execute() throws Exception;
    void undo() throws Exception;
    boolean hasBeenExecuted();
}
