// Stand-in for the host's class: empty, only so that test.SerializationUnitTests compiles.
package optflux.simulation.datatypes;

public class EnvironmentalConditionsDataType {
}
