// Stand-in for the ad network SDK's error codes, which no registry here serves.
package mobi.oneway.export.enums;

public enum OnewaySdkError {
    SDK_NOT_INITIALIZED,
    AD_NOT_READY
}
