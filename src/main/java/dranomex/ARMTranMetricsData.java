/*
 * Holds the metric values of one transaction instance in seven slots, where index i holds position
 * i+1, checked against the slots of the shared ARMTranDescription. ARMTransactionInstance owns one
 * and passes it to its native start, update, stop and complete calls.
 */
package dranomex;

import java.util.Vector;

/**
 * <code>ARMTranMetricsData</code> holds the metric data of a transaction instance,
 * one slot for each metric position of its <code>ARMTranDescription</code>.
 *
 *<p>
 * See <code>ARMTransactionInstance</code> for more information.
 */

class ARMTranMetricsData
{
    private Vector metData;
    private ARMTranDescription metDesc;

    public ARMTranMetricsData(ARMTranDescription metDesc)
    {
        this.metDesc = metDesc;
        // Pre-filling with nulls makes all seven slots addressable, so each remove-then-insert at
        // pos-1 replaces in place and the size stays 7.
        metData = new Vector(ARMConstants.METRIC_STRING);
        for (int i =0;i<ARMConstants.METRIC_STRING;i++)
        	metData.addElement(null);
    }


    public void cleanData()
    {
     for (int i=0;i < ARMConstants.METRIC_STRING;i++)
      try
      {
       metData.removeElementAt(i);
       metData.insertElementAt(null,i);
      }
      catch(Exception e)
      {
      }
    }


    public void setMetricData(int pos,ARMMetric d) throws ARMException
    {
        int dType = d.getType();
	try
	{
            // A position the description cannot index, such as 0 or 8, throws ARMException here,
            // which the first catch rethrows unchanged.
            MetricDescription tempDesc=metDesc.getMetricDescription(pos);
            if (tempDesc == null)
                throw new ARMException("Metric description null at that position");
            
            // The value's type must match the described type, e.g. an ARMCntrDivr32Metric (3) only
            // fits a slot described as ARM_CntrDivr32.
            if (tempDesc.getType() !=  dType)
                throw new ARMException("Metric data and type incompatible");

            metData.removeElementAt(pos-1);
            metData.insertElementAt(d,pos-1);
        }
        catch (ARMException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new ARMException("Metric Position not valid");
        }
    }
    public void setStringMetricData(ARMString32Metric d) throws ARMException
    {
        if (metDesc.getMetricDescription(ARMConstants.METRIC_STRING) == null) 
            throw new ARMException("No String metric to set data to");
	
	try
	{
            // Index METRIC_END (6) is position METRIC_STRING (7), the same slot setMetricData(7,
            // ...) writes.
            metData.removeElementAt(ARMConstants.METRIC_END);
            metData.insertElementAt(d,ARMConstants.METRIC_END);
        }
        catch (Exception e)
        {
            throw new ARMException("This should not happen");
        }
    }

    public ARMMetric getMetricData(int pos) throws ARMException
    {

        try
	{
            // An unset slot returns null rather than throwing.
            return (ARMMetric)metData.elementAt(pos-1);
        }
        catch(Exception e)
        {
            throw new ARMException("Invalid metricPosition");
        }
    }
	
}
