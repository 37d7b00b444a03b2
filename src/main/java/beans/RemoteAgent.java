package beans;

/**
 * An agent seen by the manager over the network. Besides the Agent data it keeps how many checks
 * passed without a message from it, whether it counts as lost, and the local address its
 * messages came in on.
 */
public class RemoteAgent extends Agent{

    //checks without a message from the agent
    private int lostCounter = 0;

    /**
     * Changed only through its setter: nothing here ties it to lostCounter, so whoever raises the
     * counter also decides when the agent counts as lost.
     */
    private boolean remoteAgentNetworkLost = false;

    //local address the agent's messages arrive at
    private String remoteSrcIpAddress;

    public int getLostCounter() {
        return lostCounter;
    }

    public void setLostCounter(int lostCounter) {
        this.lostCounter = lostCounter;
    }

    public boolean isRemoteAgentNetworkLost() {
        return remoteAgentNetworkLost;
    }

    public void setRemoteAgentNetworkLost(boolean remoteAgentNetworkLost) {
        this.remoteAgentNetworkLost = remoteAgentNetworkLost;
    }

    public java.lang.String getRemoteSrcIpAddress() {
        return remoteSrcIpAddress;
    }

    public void setRemoteSrcIpAddress(java.lang.String remoteSrcIpAddress) {
        this.remoteSrcIpAddress = remoteSrcIpAddress;
    }
}
