// Stand-in for the host's class: empty, only so that test.SerializationUnitTests compiles.
package optflux.simulation.datatypes.criticality;

public class CriticalReactionsDataType {
}
