/*
 * Tests the unit-test local elector through its public contract. JUnit makes a fresh instance per
 * test, so each test gets its own elector and heard list. Both listeners are registered in the
 * before-test method. The master listener records each callback together with isMaster() at call
 * time, and the nodes-lost listener records instance ids, so the list's order shows the order of
 * notifications.
 */
package kd.bos.elect.impl.ut;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import kd.bos.elect.ElectNodesLostListener;
import kd.bos.elect.ElectorListener;
import kd.bos.elect.Node;
import kd.bos.instance.Instance;

public class UnittestLocalElectorTest {

    private final UnittestLocalElector elector = new UnittestLocalElector();
    private final List<String> heard = new ArrayList<>();
    private final ElectNodesLostListener nodesLost = heard::add;
    private final ElectorListener listener = new ElectorListener() {
        @Override
        public void notifyMaster() {
            heard.add("master " + elector.isMaster());
        }

        @Override
        public void notifyLostMaster() {
            heard.add("lost master " + elector.isMaster());
        }
    };

    @Before
    public void registerBoth() {
        elector.registerListener(listener);
        elector.registerNodesLostListener(nodesLost);
    }

    @Test
    public void startMakesLocalNodeMaster() {
        assertFalse(elector.isMaster());
        assertNull(elector.getMaster());
        assertTrue(elector.getNodes().isEmpty());
        // The same listener registered again and a second start must still yield one "master
        // true", so repeated registration and repeated start are expected to add nothing.
        elector.registerListener(listener);
        elector.start();
        elector.start();
        Node master = elector.getMaster();
        assertEquals(Instance.getInstanceId(), master.getInstanceId());
        assertNotNull(master.getHost());
        assertEquals(Arrays.asList(master), elector.getNodes());
        assertEquals(Arrays.asList("master true"), heard);
    }

    @Test
    public void closeNotifiesInOrderThenClears() {
        // A close before start and a second close must add nothing; the expected order is the
        // master gain, then the loss seen while no longer master, then the lost node's id.
        elector.close();
        elector.start();
        elector.close();
        elector.close();
        assertEquals(Arrays.asList("master true", "lost master false", Instance.getInstanceId()), heard);
        assertFalse(elector.isMaster());
        assertNull(elector.getMaster());
        assertTrue(elector.getNodes().isEmpty());
    }

    @Test
    public void unregisteredListenersHearNothing() {
        elector.unRegisterListener(listener);
        elector.unRegisterNodesLostListener(nodesLost);
        elector.start();
        elector.close();
        assertTrue(heard.isEmpty());
    }
}
