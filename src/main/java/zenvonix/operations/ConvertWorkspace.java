/*
 * Declares the workspace conversion operation, disabled until Lifecycle enables it. Its one input
 * port stores the destination folder and then calls runFakeConversion.
 */
package zenvonix.operations;

import es.uvigo.ei.aibench.core.operation.annotation.Direction;
import es.uvigo.ei.aibench.core.operation.annotation.Operation;
import es.uvigo.ei.aibench.core.operation.annotation.Port;

import java.io.File;

@Operation(description="Convert Workspace", enabled = false)
public class ConvertWorkspace {

    protected File destinyFolder;

    /**
     * Port "ws" is the operation's only input.
     */
    @Port(direction = Direction.INPUT, name = "ws", order = 1)
    public void setFile(File ws) {
        this.destinyFolder = ws;
        runFakeConversion();
    }

    protected void runFakeConversion(){

    }
}
