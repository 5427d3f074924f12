// Stand-in for the workbench host's @Port annotation.
package es.uvigo.ei.aibench.core.operation.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Port {

	Direction direction();

	String name();

	int order();
}
