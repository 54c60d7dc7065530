// Stand-in for the visualization engine: a parameter the engine cannot use.
package com.qualara.vis.exception;

public class BadParameterException extends VisualizationException {
    public BadParameterException(String message) {
        super(message);
    }
}
