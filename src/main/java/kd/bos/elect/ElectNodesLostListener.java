/*
 * Callback given the instance id of each node an elector reports lost.
 */
package kd.bos.elect;

public interface ElectNodesLostListener {

    void notifyNodesLost(String instanceId);
}
