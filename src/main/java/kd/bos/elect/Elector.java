/*
 * Contract for master election: start joins, the query methods report current state, listeners
 * hear master changes and lost nodes, and close leaves.
 */
package kd.bos.elect;

import java.util.List;

public interface Elector {

    void start();

    boolean isMaster();

    Node getMaster();

    List<Node> getNodes();

    void registerListener(ElectorListener listener);

    void unRegisterListener(ElectorListener listener);

    void registerNodesLostListener(ElectNodesLostListener listener);

    void unRegisterNodesLostListener(ElectNodesLostListener listener);

    void close();
}
