/*
 * A single-process elector in which the local instance becomes the only node and the master once
 * started. start builds that node and notifies elector listeners. close notifies both listener
 * sets, then clears the node. The started flag makes repeated calls to either method do nothing.
 */
package kd.bos.elect.impl.ut;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kd.bos.elect.ElectNodesLostListener;
import kd.bos.elect.Elector;
import kd.bos.elect.ElectorListener;
import kd.bos.elect.Node;
import kd.bos.instance.Instance;
import kd.bos.util.NetAddressUtils;

public class UnittestLocalElector implements Elector {

    private volatile Node node;
    private volatile boolean isStarted;

    /**
     * Copy-on-write sets let listeners register or unregister while a notification loop iterates.
     * A duplicate registration keeps only one entry.
     */
    private final Set<ElectorListener> electorListenerSet = new CopyOnWriteArraySet<>();
    private final Set<ElectNodesLostListener> electNodesLostListenerSet = new CopyOnWriteArraySet<>();

    private void initNode() {
        this.node = new Node();
        this.node.setInstanceId(Instance.getInstanceId());
        this.node.setHost(NetAddressUtils.getLocalIpAddress());
    }

    @Override
    public void start() {

        if(isStarted) {
            return;
        }

        initNode();
        // The flag is set before notifying, so a listener calling isMaster inside notifyMaster
        // already sees true.
        isStarted = true;
        electorListenerSet.forEach(ElectorListener::notifyMaster);
    }

    @Override
    public boolean isMaster() {
        return isStarted;
    }

    @Override
    public Node getMaster() {
        return node;
    }

    @Override
    public List<Node> getNodes() {
        // Empty before start and after close, because node is null then.
        return node == null ? Collections.emptyList() : Collections.singletonList(node);
    }

    @Override
    public void registerListener(ElectorListener listener) {
        electorListenerSet.add(listener);
    }

    @Override
    public void unRegisterListener(ElectorListener listener) {
        electorListenerSet.remove(listener);
    }

    @Override
    public void registerNodesLostListener(ElectNodesLostListener listener) {
        electNodesLostListenerSet.add(listener);
    }

    @Override
    public void unRegisterNodesLostListener(ElectNodesLostListener listener) {
        electNodesLostListenerSet.remove(listener);
    }

    @Override
    public void close() {
        if(!isStarted) {
            return;
        }

        isStarted = false;
        electorListenerSet.forEach(ElectorListener::notifyLostMaster);
        // Runs before node is nulled below; in the reverse order this would dereference null.
        electNodesLostListenerSet.forEach(listener -> listener.notifyNodesLost(node.getInstanceId()));
        node = null;
    }
}
