// Stand-in for the workbench host's @Operation annotation.
package es.uvigo.ei.aibench.core.operation.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Operation {

	String description();

	boolean enabled();
}
