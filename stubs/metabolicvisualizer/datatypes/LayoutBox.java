// Stand-in for the host's class: empty, only so that test.SerializationUnitTests compiles.
package metabolicvisualizer.datatypes;

public class LayoutBox {
}
