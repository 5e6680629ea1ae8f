package dranomex;

/**
 *<code>ARMGauge64Metric</code> class Encapsulates and supports a gauge data metric with 64 bit integer data type and without divisor value. Applications using this class 
 *should include:
 *<code>
 *<ul>
 *<pre>
 *       import java.io.*;
 *       import java.lang.String;
 *       import java.util.*;
 *       import dranomex.*;
 *</ul>
 *</pre>
 *</code>
 */


public class ARMGauge64Metric implements ARMLongMetric 
{
   
    //Local variables
    private long data;

    /**
     * Create <code>ARMGauge64Metric</code> object with no data.
     */
    public ARMGauge64Metric()
    {
        // The field would be 0 anyway; an empty metric reports 0, not an absent value.
        data = 0;
    }
    
    /**
     * Create <code>ARMGauge64Metric</code> object with initialized data.
     * @param longData data
     */
    public ARMGauge64Metric(long longData)
    {
        super();
        data = longData;
    }

    /**
     * Set metric data.
     * @param longData value of data.
     */
    public void setData(long longData)
    {
        data = longData;
    }
    
    /**
     * Get data.
     * @return the data value.
     */
    public long getData()
    {
        return data;
    }
    
    
    /**
     * Get metric type mapped to belong to the ARM defined type id (5)
     */
    public int getType()
    {
        // Returns 5; setMetricData accepts this metric only where the description type is
        // ARM_Gauge64.
        return(ARMConstants.ARM_Gauge64);
    }    


}  //  End of class definition
