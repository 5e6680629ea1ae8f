package dranomex;

/**
 * An <code>ARMTransactionInstance</code> represents an instance of a Transaction class - the object that holds information
 *  and is notified of starts, update, failure modes, parents, children and stopping of a Transaction Instance.
 * Each <code>ARMTransactionInstance</code> object records informaion on one instance of a transaction.
 * <p>
 * The following code example illustrates the process of updating an ARMTransactionInstance with current metric information and then stopping it.
 *
 * <code><PRE>
 *		ARMTranCorrelator cor = null;
 *
 *      	cor = new ARMTranCorrelator();
 *      	tran_inst.startTranWithCorrelator();
 *      	cor = tran_inst.getCorrelator();
 *      	
 *      	try
 *        		{
 *          		//call server
 *      	 	tran_inst.updateTranInstance();
 *          		tran_inst.stopTranInstance(ARM_GOOD);
 *        		}
 *    	catch (ARMException e)
 *        		{
 *          		tran_inst.stopTranInstance(ARM_FAILED);
 *        		}
 * </PRE></code>
 */

public class ARMTransactionInstance
{

    //ARM specific native functions
    private native int armStartGetCorr     (int tran_Id, ARMTranMetricsData data, byte[] parent, ARMTranCorrelator correlator);
    /**
     * The correlator starts differ in what they pass: GetCorr sends no parent and a correlator to
     * fill, PutCorr sends a parent and no correlator, and GetPutCorr sends both.
     */
    private native int armStartGetPutCorr  (int tran_Id, ARMTranMetricsData data, byte[] parent, ARMTranCorrelator correlator);
    private native int armStartPutCorr     (int tran_Id, ARMTranMetricsData data, byte[] parent, ARMTranCorrelator correlator);
    private native int armStart            (int tran_Id, ARMTranMetricsData data);
    private native int armUpdate           (int tran_Handle, ARMTranMetricsData data);
    private native int armUpdateWithUserData(int tran_Handle, byte[] userdata);
    private native int armStopWithData     (int tran_Handle, int status, ARMTranMetricsData data);
    private native int armStop             (int tran_Handle, int status);
    /**
     * The complete calls take the transaction id, not a handle, so they need no earlier start.
     */
    private native int armComplete         (int tran_Id, int status, long respnsecs);
    private native int armCompleteWithUserData (int tran_Id, int status, long respnsecs, ARMTranMetricsData data);

    //Local variables
    private int	            tran_Handle;
    private int	            tran_Id;
    private ARMTranDescription tranMetricDesc;
    private ARMTranCorrelator  tran_Correlator; 
    private ARMTranCorrelator  tran_Parent;
    private ARMTranMetricsData tranMetricData;
    private long               respnsecs;
    
    static
    {
    try
    {
	System.loadLibrary("armjava");
    }
    catch (Exception e)
    {
	e.printStackTrace();
	System.out.println("Error returned : "+e.getMessage());
    }
    }

    /**
     * Create <code>ARMTransactionInstance</code> object with an <code>ArmTranDescription</code> object and transaction id.
     * @param tranMetricDesc An <code>ARMTRanDescription</code> object.
     * @param tran_Id transaction id.
     */
    public ARMTransactionInstance(ARMTranDescription tranMetricDesc, int tran_Id)
    {
        this.tranMetricDesc = tranMetricDesc;
        this.tran_Correlator = null;
        this.tran_Parent    = null;
        // Metric data belongs to this instance, but it is checked against the shared description.
        tranMetricData = new ARMTranMetricsData(tranMetricDesc);
        // The handle stays 0 until a start method runs, so update and stop calls made before that
        // send 0.
        this.tran_Handle = 0;
        this.tran_Id = tran_Id;
        respnsecs = 0;
    }


    /**
     * A transaction instance can be started with an <code>ARMTranCorrelator</code> as parent.
     * Whenever the child transaction is completed, the parent will be notified.
     * @param parent An <code>ARMTranCorrelator</code> object.
     * @return a status code: If succeeded, return 0. If failed, return the negative handle from ARM.
     */
    public int startTranWithCorrelator(ARMTranCorrelator parent)
    {
    	int c_status = 0;

	  this.tran_Parent = parent;
	  // A null parent throws NullPointerException here; a parent with no data passes a null array
	  // to native code.
	  byte[] correlator = this.tran_Parent.getCorrelationData();

    	// An existing correlator object is reused, not replaced, so the same object is passed to
    	// native code again.
    	if(this.tran_Correlator == null )
    	{
    		this.tran_Correlator = new ARMTranCorrelator();
    	}
    	this.tran_Handle = armStartGetPutCorr(tran_Id,tranMetricData, correlator,this.tran_Correlator);
    	// 0 means success; otherwise the negative handle itself is returned as the status.
    	if ((this.tran_Handle < 0))
   		 c_status = this.tran_Handle;
    	return c_status;
    }

    /**
     * Starts a transaction instance and has ARM create a new <code>ArmTranCorrelator</code> for it.
     * @return a status code: If succeeded, return 0. If failed, return the negative handle from ARM.
     */
    public int startTranWithCorrelator()
    {
    	int c_status = 0;

    	// A new correlator object is made on each call, so one obtained earlier from getCorrelator
    	// is a different object.
    	this.tran_Correlator = new ARMTranCorrelator();
    	this.tran_Handle = armStartGetCorr(tran_Id,tranMetricData, null,this.tran_Correlator);
    	if (this.tran_Handle < 0)
   		 c_status = this.tran_Handle;
    	return c_status;
    }

    /**
     * Start an instance of the transaction without assigning it a correlator.
     * @return tran_Handle If succeeded, return a transaction instance handle_ID. If failed, return 2.
     */
    public int startTran()
    {

    int c_status = 0;

    this.tran_Handle = armStart(tran_Id,tranMetricData);
    // Unlike the other start methods, success returns the handle itself, and failure returns
    // ARM_FAILED (2) rather than the negative handle.
    if (this.tran_Handle >= 0)
        c_status = this.tran_Handle;
    else 
       c_status = ARMConstants.ARM_FAILED;

    return c_status;

    }

    /**
     * A transaction instance can be started with an <code>ARMTranCorrelator</code> as parent. 
     * Whenever the child transaction is completed, the parent will be notified.
     * @param parent A <code>ARMTranCorrelator</code> object.
     * @return 0 on success, otherwise the negative handle from ARM.
     */
    public int startTran(ARMTranCorrelator parent)
    {
    	int c_status = 0;
    
    	this.tran_Parent = parent;
    	byte[] correlator = this.tran_Parent.getCorrelationData();
    
  	// Passes null for the correlator, so tran_Correlator is left unchanged and getCorrelator
  	// returns whatever an earlier call set, or null.
  	this.tran_Handle = armStartPutCorr(tran_Id, tranMetricData, correlator,null);
    	if (this.tran_Handle >= 0)
       		c_status = 0;
    	else
		c_status = this.tran_Handle;
	return c_status;
    }
    


    /**
     * Get an <code>ArmTranCorrelator</code> associated with a transaction instance.
     * Note: Do not call this method immediately after startTran(). There are related statements in the code example.
     * @return A <code>ArmTranCorrelator</code> object.
     */
    public ARMTranCorrelator getCorrelator()
    {
		// Null until a startTranWithCorrelator call.
		return (this.tran_Correlator);
    }

    /** 
     * Sends the current metric data of this instance to ARM.
     * @return a code.
     */
    public int updateTranInstance()
    {

	// Sends all seven slots as they are now, including any that are null.
	return this.armUpdate(tran_Handle,tranMetricData);
    }
    

    /**
     * Update ARM instrumentation data in an <code>ARMTransactionInstance</code> with a transaction handle_ID.
     * @param data User data bytes
     * @return A status code
     */
    public int updateTranInstance(byte[] data)
    {
    // The user data goes straight to native code; the metric data is not sent.
    return this.armUpdateWithUserData(tran_Handle,data);
    } 


    /**
     * Upon finishing work for an <code>ARMTransactionInstance</code>, stop an instance of the transaction class
     * and send its current metric data. 
     * @param status An ARM-defined status code for the <code>ARMTransactionInstance</code>.
     * @return A status code.
     */
    public int stopTranInstanceWithMetricUpdate(int status)
    {

	return armStopWithData(this.tran_Handle,status,this.tranMetricData);
	
    }


    /**
     * An <code>ARMTransactionInstance</code> is being stopped, because Transaction Instance is completed.
     * @param Status An ARM-defined status code for the <code>ARMTransactionInstance</code>.
     * @return A status code.
     */
    public int stopTranInstance(int Status)
    {

	// Metric data is not sent here; stopTranInstanceWithMetricUpdate includes it.
	return armStop(this.tran_Handle, Status);

    } 


    /**
     * Reports a completed transaction of this class together with its response time in nanoseconds.
     * @param Status An ARM-defined status code for the <code>ARMTransactionInstance</code>.
     * @param respnsec response nanoseconds
     * @return A status code.
     */
    public int completeTran(int Status, long respnsec)
    {
    return armComplete(tran_Id,Status,respnsec);
    
    } 
    


    /**
     * Reports a completed transaction of this class together with its response time in nanoseconds
     * and the metric data of this <code>ARMTransactionInstance</code>.
     * See <code>ARMTranDescription</code> for information on metrics with data.
     * @param Status An ARM-defined status code for the <code>ARMTransactionInstance</code>.
     * @param respnsec response nanoseconds
     * @return A status code.
     */
    public int completeTranWithUserData(int Status, long respnsec) 
    {
    	return armCompleteWithUserData(tran_Id,Status,respnsec,tranMetricData);
    }
    
    /**
     * Sets metric data described by this <code>ARMTransactionInstance</code>.
     * @param pos Position of the metric in the structure.
     * @param data The metric's value.
     * @exception dranomex.ARMException
     */
    public void setMetricData(int pos, ARMMetric data) throws ARMException
    {
         // ARMTranMetricsData checks that a description exists at pos and that its type matches
         // data.getType().
         tranMetricData.setMetricData(pos,data);
	 return;
    } 
 

     /**
     * This method is a simple interface that allows a String value to be provided as a 32 byte character array, the default Java string metric.
     * @param data A String containing the value of the Java string metric.
     * @exception dranomex.ARMException
     */
    public void setStringMetricData(String data) throws ARMException
    {
    // The string is wrapped in ARMString32Metric, whose getData shortens values longer than 32
    // characters. A description must exist at position 7.
    tranMetricData.setStringMetricData(new ARMString32Metric(data));
    return;
    }
  
} // end of class definition
