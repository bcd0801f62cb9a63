// 替身: 号码认证工具库的日志上传接口 ACMUpload
package com.pellalix.tools.logger.upload;

import java.util.List;

public interface ACMUpload<T> {
    boolean upload(List<T> records);
}
