// Stand-in for the visualization engine: the engine's unchecked exception.
package com.qualara.vis.exception;

public class VisualizationRuntimeException extends RuntimeException {
    public VisualizationRuntimeException(String message) {
        super(message);
    }

    public VisualizationRuntimeException(Throwable cause) {
        super(cause);
    }
}
