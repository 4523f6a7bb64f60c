/*
 * Gives the process an instance id: a random UUID fixed once per class loading.
 */
package kd.bos.instance;

import java.util.UUID;

public class Instance {

    private static final String INSTANCE_ID = UUID.randomUUID().toString();

    public static String getInstanceId() {
        return INSTANCE_ID;
    }
}
