/*
 * Body for updateUserProfile. It adds nothing, so it carries exactly User's fields.
 */
package com.dorriza.dyzrg.api.request;

import com.dorriza.dyzrg.model.User;

public class UserUpdateRequest extends User{
}
