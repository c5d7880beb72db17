package airline.interfaces;

import java.io.Serializable;

public class ReservationPK implements Serializable
{
	/**
	 * 0 means not yet computed; a key whose real hash is 0 is recomputed on each call, with the
	 * same result.
	 */
	private int _hashCode = 0;
	private StringBuffer _toStringValue = null;

	// Member variables
	public Integer reservationId;

	// Constructors
	public ReservationPK()
	{
	}

	public ReservationPK(Integer reservationId)
	{
		this.reservationId = reservationId;
	}

	// Getters and setters for the member variable; the setter resets the
	// cached values
	public Integer getReservationId()
	{
		return reservationId;
	}

	public void setReservationId(Integer reservationId)
	{
		this.reservationId = reservationId;
		this._hashCode = 0;
		this._toStringValue = null;
	}


	// Implement the hashCode function to use all member variables
	public int hashCode()
	{
		if (_hashCode == 0)
		{
			if (reservationId != null)
			{
				// A null id hashes to 0, matching equals, where two null ids compare equal.
				_hashCode += reservationId.hashCode();
			}

		}
		return _hashCode;
	}

	// Implement the equals function to compare all member variables
	public boolean equals(Object obj)
	{
		if (!(obj instanceof ReservationPK)) return false;
		ReservationPK that = (ReservationPK) obj;

		boolean lEquals = true;

		// Never true here, because instanceof is false for null and that case returned above.
		if (obj == null)
		{
			lEquals = false;
		}
		else if (this.reservationId == null
				&& ((ReservationPK) obj).getReservationId() == null)
		{
			lEquals = true;
		}
		else if (this.reservationId == null
				|| ((ReservationPK) obj).getReservationId() == null)
		{
			lEquals = false;
		}
		else
		{
			lEquals = lEquals && this.reservationId.equals(that.reservationId);
		}


		return lEquals;
	}

	// Implement toString() to create a human readable view of the member
	// variables
	public String toString()
	{
		// Cached string; setReservationId clears it, but writing the public field directly leaves
		// it stale.
		if (_toStringValue == null)
		{
			this._toStringValue = new StringBuffer("[");
			_toStringValue.append('.');
			_toStringValue.append(reservationId);
			_toStringValue.append('.');
			_toStringValue.append(']');

		}
		return _toStringValue.toString();
	}
}
