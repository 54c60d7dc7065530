// Stand-in for the visualization engine: the engine's checked exception.
package com.qualara.vis.exception;

public class VisualizationException extends Exception {
    public VisualizationException(String message) {
        super(message);
    }
}
