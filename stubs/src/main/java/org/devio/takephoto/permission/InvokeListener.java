// Stand-in for TakePhoto (org.devio.takephoto) 4.1.x: InvokeListener — asked before a TakePhoto call that needs permissions.
package org.devio.takephoto.permission;

import org.devio.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
