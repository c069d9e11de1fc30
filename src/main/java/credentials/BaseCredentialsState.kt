/*
 * Abstract base that credential states extend to act as a ValueHolderProvider.
 */
package credentials

import holder.ValueHolderProvider

abstract class BaseCredentialsState : ValueHolderProvider
