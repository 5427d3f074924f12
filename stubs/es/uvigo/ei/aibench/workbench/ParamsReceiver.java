// Stand-in for the workbench host's ParamsReceiver: takes an operation's input from its InputGUI.
package es.uvigo.ei.aibench.workbench;

public interface ParamsReceiver {
}
