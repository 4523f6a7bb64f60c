/*
 * Mutable pair of instance id and host, both null until set; equals is not overridden, so
 * comparison is by identity.
 */
package kd.bos.elect;

public class Node {

    private String instanceId;
    private String host;

    public String getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }
}
