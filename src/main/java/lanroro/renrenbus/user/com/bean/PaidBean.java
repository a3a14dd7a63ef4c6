/*
 * Declares no members of its own, so it carries only what BaseResult defines, under a type name of
 * its own.
 */
package lanroro.renrenbus.user.com.bean;

import lanroro.renrenbus.user.com.net.base.BaseResult;

public class PaidBean extends BaseResult {

}
