package beans;

import java.io.Serializable;

/**
 * The place of a device: its port index and its UPS index on that port. Two points are equal when
 * both indexes are.
 */
public class IndexPoint implements Serializable{

    private int portIndex;

    private int upsIndex;

    public IndexPoint(int portIndex, int upsIndex){
        this.portIndex = portIndex;
        this.upsIndex = upsIndex;
    }

    public int getPortIndex() {
        return portIndex;
    }

    public int getUpsIndex() {
        return upsIndex;
    }

    public boolean equals(Object obj){
        if(obj instanceof IndexPoint){
            IndexPoint o = (IndexPoint)obj;
            return o.portIndex == this.portIndex && o.upsIndex == this.upsIndex;
        }
        return false;
    }

    public int hashCode(){
        // Both indexes feed the hash, so equal points hash alike: port 1, UPS 2 gives 1*31+2 = 33.
        return this.portIndex * 31 + this.upsIndex;
    }
}
