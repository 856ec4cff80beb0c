/*
 * The SDK's result of a raw-data call; the native code is the position here.
 */
package us.zoom.sdk;

/**
 * A fixed-order list of raw-data call results, with success first. Each constant's ordinal must
 * stay where it is, so a new constant goes only at the end.
 */
public enum MobileRTCRawDataError {
    /**
     * Ordinal 0, the only success result in this list.
     */
    MobileRTCRawData_Success,
    MobileRTCRawData_Uninitialized,
    MobileRTCRawData_Malloc_Failed,
    MobileRTCRawData_WrongUsage,
    MobileRTCRawData_Invalid_Param,
    MobileRTCRawData_NotIn_Meeting,
    MobileRTCRawData_No_License,
    MobileRTCRawData_Video_Module_Not_Ready,
    MobileRTCRawData_Video_Module_Error,
    MobileRTCRawData_Video_device_error,
    MobileRTCRawData_No_Video_Data,
    MobileRTCRawData_Share_Module_Not_Ready,
    MobileRTCRawData_Share_Module_Error,
    MobileRTCRawData_No_Share_Data,
    MobileRTCRawData_Audio_Module_Not_Ready,
    MobileRTCRawData_Audio_Module_Error,
    MobileRTCRawData_No_Audio_Data,
    MobileRTCRawData_Preprocess_Rawdata_Error,
    MobileRTCRawData_No_Device_Running,
    MobileRTCRawData_Init_Device,
    MobileRTCRawData_Virtual_Device,
    MobileRTCRawData_Cannot_Change_Virtual_Device_In_Preview,
    MobileRTCRawData_Internal_Error,
    MobileRTCRawData_Send_Too_Much_Data_In_Single_Time,
    MobileRTCRawData_Send_Too_Frequently,
    MobileRTCRawData_Virtual_Mic_Is_Terminate,
    /**
     * Ordinal 26, counting from Success at 0. Inserting or reordering any constant above it would
     * shift these positions against the native codes.
     */
    MobileRTCRawData_Unknown
}
