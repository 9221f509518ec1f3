/*
 * Turns a dotted version string into three integer parts, tests whether the main and second parts
 * fall in an accepted range, prints the version with two-digit padding, and orders two versions
 * part by part. The constructor is private, so parseVersion is the only way to get an instance,
 * and the setters can change parts afterwards.
 */
package com.evvevia.mmorpg.dreamgame.util;

import java.io.Serializable;

public class UserVersion implements Serializable {
    private static final long serialVersionUID = 1432548409386980543L;
    
    private int mainVersion;
    
    private int secondVersion;
    
    private int thirdVersion;
    
    private UserVersion() {
    }
    
    public static UserVersion parseVersion(String version) {
        UserVersion userVersion = new UserVersion();
        // Null or any string not beginning with "1" leaves all three parts at 0, which
        // checkVersion then rejects because the main part is not 1; "10.2.3" passes this test and
        // parses main as 10.
        if (version != null && version.startsWith("1")) {
            String[] versions = version.split("\\.");
            if (versions.length >= 3) {
                userVersion.mainVersion = Integer.valueOf(versions[0]);
                userVersion.secondVersion = Integer.valueOf(versions[1]);
                userVersion.thirdVersion = Integer.valueOf(versions[2]);
            }
        }
        return userVersion;
    }
    
    // Returns true when the version is outside the accepted range.
    public static boolean checkVersion(UserVersion userVersion) {
        // The third part is not checked here.
        if (userVersion.getMainVersion() != 1 || userVersion.getSecondVersion() < 0
                || userVersion.getSecondVersion() > 99) {
            return true;
        }
        return false;
    }
    
    public int getMainVersion() {
        return mainVersion;
    }
    
    public void setMainVersion(int mainVersion) {
        this.mainVersion = mainVersion;
    }
    
    public int getSecondVersion() {
        return secondVersion;
    }
    
    public void setSecondVersion(int secondVersion) {
        this.secondVersion = secondVersion;
    }
    
    public int getThirdVersion() {
        return thirdVersion;
    }
    
    public void setThirdVersion(int thirdVersion) {
        this.thirdVersion = thirdVersion;
    }
    
    public String toString() {
        StringBuffer versionString = new StringBuffer();
        versionString.append(mainVersion).append(".");
        // Second and third parts below 10 get a leading zero, so 1.5.7 prints as "1.05.07".
        if (secondVersion < 10) {
            versionString.append("0");
        }
        versionString.append(secondVersion + ".");
        if (thirdVersion < 10) {
            versionString.append("0");
        }
        versionString.append(thirdVersion);
        return versionString.toString();        
    }
    
    public int compareTo(UserVersion o) {
        // Starts at 1 and lowers only when this version is not greater; comparing 1.2.3 with 1.2.5
        // reaches the third part and returns -1.
        int i = 1;
        if (mainVersion <= o.mainVersion) {
            if (mainVersion < o.mainVersion) {
                i = -1;
            } else {
                if (secondVersion <= o.secondVersion) {
                    if (secondVersion < o.secondVersion) {
                        i = -1;
                    } else {
                        if (thirdVersion <= o.thirdVersion) {
                            if (thirdVersion < o.thirdVersion) {
                                i = -1;
                            } else {
                                i = 0;
                            }
                        }
                    }
                }
            }
        }
        return i;
    }

}
