// Stand-in for the plug-in engine's PluginLifecycle: the host calls start() when it loads the plug-in.
package org.platonos.pluginengine;

public class PluginLifecycle {

	public void start() {
	}
}
