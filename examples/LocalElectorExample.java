/*
 * Runs the unit-test local elector end to end: registers a master listener and a nodes-lost
 * listener, starts it, prints the master's instance id, host and node count, then closes it and
 * prints the state again.
 */
import kd.bos.elect.ElectorListener;
import kd.bos.elect.Node;
import kd.bos.elect.impl.ut.UnittestLocalElector;

public class LocalElectorExample {

    public static void main(String[] args) {
        UnittestLocalElector elector = new UnittestLocalElector();
        elector.registerListener(new ElectorListener() {
            @Override
            public void notifyMaster() {
                System.out.println("became master");
            }

            @Override
            public void notifyLostMaster() {
                System.out.println("lost master");
            }
        });
        elector.registerNodesLostListener(id -> System.out.println("nodes lost: " + id));
        elector.start();
        // Read only after start, since the tests expect getMaster to return null before start, and
        // master.getInstanceId() would then throw.
        Node master = elector.getMaster();
        System.out.println("isMaster " + elector.isMaster() + " " + master.getInstanceId() + " " + master.getHost()
                + " nodes " + elector.getNodes().size());
        elector.close();
        System.out.println("isMaster " + elector.isMaster() + " nodes " + elector.getNodes().size());
    }
}
