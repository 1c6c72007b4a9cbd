/*
 * Holds the optional fields of one GraphQL input object for a contact mutation and turns them into
 * the variables an Apollo client sends. Each of the 42 fields is an Input wrapper that records a
 * value and whether that value was set. The nested Builder starts every field as absent, its
 * setters replace fields one at a time, and build passes all of them by position into the
 * package-private constructor. After construction the instance does not change: the getters unwrap
 * values, marshaller writes only the defined fields through an InputFieldWriter, and equals and
 * hashCode work over the same 42 wrappers, with the hash cached after its first computation.
 */
package type;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputType;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implements InputType so the client can call marshaller() when it serializes the mutation's
 * variables. Instances come from Builder and their fields are final, which is what lets hashCode
 * cache its result safely.
 */
public final class ContactTypeHyperionMutationInput implements InputType {
  /**
   * Each field keeps the Input wrapper rather than the bare value, because marshal tests the
   * wrapper's defined flag to choose between leaving a key out and writing it, possibly as null.
   * None of these references is null when the object is built through Builder, since Builder
   * defaults every field to Input.absent() and its Input setters reject null.
   */
  private final @NotNull Input<String> trueId;

  private final @NotNull Input<String> propertyName;

  private final @NotNull Input<String> contactType;

  /**
   * Integer fields are marshalled with writeInt, String fields with writeString, and the one
   * Boolean field with writeBoolean. If a field's type changes here, its writer call in marshal
   * has to change with it.
   */
  private final @NotNull Input<Integer> contact_business_id;

  private final @NotNull Input<Integer> contact;

  private final @NotNull Input<Integer> type;

  private final @NotNull Input<Integer> reverseTax;

  private final @NotNull Input<Integer> betalningsvillkor;

  private final @NotNull Input<Integer> id;

  /**
   * Held as a String, so this class does no date parsing or format checking; the text is sent
   * exactly as given.
   */
  private final @NotNull Input<String> created;

  private final @NotNull Input<String> name;

  private final @NotNull Input<String> address;

  private final @NotNull Input<String> address2;

  private final @NotNull Input<String> phone;

  private final @NotNull Input<String> mobilePhone;

  private final @NotNull Input<String> cityCode;

  private final @NotNull Input<String> city;

  private final @NotNull Input<String> deliveryAddress;

  private final @NotNull Input<String> deliveryAddress2;

  private final @NotNull Input<String> deliveryPhone;

  private final @NotNull Input<String> deliveryCityCode;

  private final @NotNull Input<String> deliveryCity;

  private final @NotNull Input<String> visitingAddress;

  private final @NotNull Input<String> visitingAddress2;

  private final @NotNull Input<String> visitingPhone;

  private final @NotNull Input<String> visitingCityCode;

  private final @NotNull Input<String> visitingCity;

  private final @NotNull Input<Integer> hourCost;

  private final @NotNull Input<Integer> costProcent;

  private final @NotNull Input<String> mail;

  private final @NotNull Input<String> mailInvoice;

  private final @NotNull Input<String> note;

  private final @NotNull Input<String> plusgiro;

  private final @NotNull Input<String> bankgiro;

  private final @NotNull Input<String> orderBuisnessName;

  private final @NotNull Input<Integer> companyId;

  private final @NotNull Input<String> orgNr;

  private final @NotNull Input<String> username;

  private final @NotNull Input<String> password;

  /**
   * An Integer like the other id fields; nothing in this class checks that the number refers to an
   * existing record.
   */
  private final @NotNull Input<Integer> contactParentId;

  private final @NotNull Input<String> logoPath;

  private final @NotNull Input<Boolean> validateOnHyperionMutation;

  /**
   * Holds the cached hash. It is meaningful only after $hashCodeMemoized is true, and hashCode
   * reads it only after checking that flag.
   */
  private transient volatile int $hashCode;

  /**
   * Set after $hashCode is stored. Because both fields are volatile, a thread that reads true here
   * also sees the stored hash. Two threads may both compute the hash on first use, which does no
   * harm because the fields are final and give the same result.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Package-private and positional: the 42 parameters, many of them the same Input<String> or
   * Input<Integer> type, must arrive in exactly this order, which Builder.build follows. Swapping
   * two arguments of the same type still compiles but sends their values under each other's keys.
   * Nothing here checks for null, so a direct caller must pass non-null wrappers, or marshal,
   * equals and hashCode will throw NullPointerException.
   */
  ContactTypeHyperionMutationInput(@NotNull Input<String> trueId,
      @NotNull Input<String> propertyName, @NotNull Input<String> contactType,
      @NotNull Input<Integer> contact_business_id, @NotNull Input<Integer> contact,
      @NotNull Input<Integer> type, @NotNull Input<Integer> reverseTax,
      @NotNull Input<Integer> betalningsvillkor, @NotNull Input<Integer> id,
      @NotNull Input<String> created, @NotNull Input<String> name, @NotNull Input<String> address,
      @NotNull Input<String> address2, @NotNull Input<String> phone,
      @NotNull Input<String> mobilePhone, @NotNull Input<String> cityCode,
      @NotNull Input<String> city, @NotNull Input<String> deliveryAddress,
      @NotNull Input<String> deliveryAddress2, @NotNull Input<String> deliveryPhone,
      @NotNull Input<String> deliveryCityCode, @NotNull Input<String> deliveryCity,
      @NotNull Input<String> visitingAddress, @NotNull Input<String> visitingAddress2,
      @NotNull Input<String> visitingPhone, @NotNull Input<String> visitingCityCode,
      @NotNull Input<String> visitingCity, @NotNull Input<Integer> hourCost,
      @NotNull Input<Integer> costProcent, @NotNull Input<String> mail,
      @NotNull Input<String> mailInvoice, @NotNull Input<String> note,
      @NotNull Input<String> plusgiro, @NotNull Input<String> bankgiro,
      @NotNull Input<String> orderBuisnessName, @NotNull Input<Integer> companyId,
      @NotNull Input<String> orgNr, @NotNull Input<String> username,
      @NotNull Input<String> password, @NotNull Input<Integer> contactParentId,
      @NotNull Input<String> logoPath, @NotNull Input<Boolean> validateOnHyperionMutation) {
    // Only assignments. The wrapper references are stored as passed, and because the fields are
    // final these references cannot change afterwards.
    this.trueId = trueId;
    this.propertyName = propertyName;
    this.contactType = contactType;
    this.contact_business_id = contact_business_id;
    this.contact = contact;
    this.type = type;
    this.reverseTax = reverseTax;
    this.betalningsvillkor = betalningsvillkor;
    this.id = id;
    this.created = created;
    this.name = name;
    this.address = address;
    this.address2 = address2;
    this.phone = phone;
    this.mobilePhone = mobilePhone;
    this.cityCode = cityCode;
    this.city = city;
    this.deliveryAddress = deliveryAddress;
    this.deliveryAddress2 = deliveryAddress2;
    this.deliveryPhone = deliveryPhone;
    this.deliveryCityCode = deliveryCityCode;
    this.deliveryCity = deliveryCity;
    this.visitingAddress = visitingAddress;
    this.visitingAddress2 = visitingAddress2;
    this.visitingPhone = visitingPhone;
    this.visitingCityCode = visitingCityCode;
    this.visitingCity = visitingCity;
    this.hourCost = hourCost;
    this.costProcent = costProcent;
    this.mail = mail;
    this.mailInvoice = mailInvoice;
    this.note = note;
    this.plusgiro = plusgiro;
    this.bankgiro = bankgiro;
    this.orderBuisnessName = orderBuisnessName;
    this.companyId = companyId;
    this.orgNr = orgNr;
    this.username = username;
    this.password = password;
    this.contactParentId = contactParentId;
    this.logoPath = logoPath;
    this.validateOnHyperionMutation = validateOnHyperionMutation;
  }

  /**
   * Returns the wrapped value. That value is null both when the field was never set and when it
   * was set to null, and these getters cannot tell the two apart because they do not expose the
   * defined flag.
   */
  public @Nullable String trueId() {
    return this.trueId.value;
  }

  public @Nullable String propertyName() {
    return this.propertyName.value;
  }

  public @Nullable String contactType() {
    return this.contactType.value;
  }

  /**
   * Integer getters return boxed values, so an unset field yields null rather than 0. Unboxing the
   * result without a null check throws NullPointerException.
   */
  public @Nullable Integer contact_business_id() {
    return this.contact_business_id.value;
  }

  public @Nullable Integer contact() {
    return this.contact.value;
  }

  public @Nullable Integer type() {
    return this.type.value;
  }

  public @Nullable Integer reverseTax() {
    return this.reverseTax.value;
  }

  public @Nullable Integer betalningsvillkor() {
    return this.betalningsvillkor.value;
  }

  public @Nullable Integer id() {
    return this.id.value;
  }

  public @Nullable String created() {
    return this.created.value;
  }

  public @Nullable String name() {
    return this.name.value;
  }

  public @Nullable String address() {
    return this.address.value;
  }

  public @Nullable String address2() {
    return this.address2.value;
  }

  public @Nullable String phone() {
    return this.phone.value;
  }

  public @Nullable String mobilePhone() {
    return this.mobilePhone.value;
  }

  public @Nullable String cityCode() {
    return this.cityCode.value;
  }

  public @Nullable String city() {
    return this.city.value;
  }

  public @Nullable String deliveryAddress() {
    return this.deliveryAddress.value;
  }

  public @Nullable String deliveryAddress2() {
    return this.deliveryAddress2.value;
  }

  public @Nullable String deliveryPhone() {
    return this.deliveryPhone.value;
  }

  public @Nullable String deliveryCityCode() {
    return this.deliveryCityCode.value;
  }

  public @Nullable String deliveryCity() {
    return this.deliveryCity.value;
  }

  public @Nullable String visitingAddress() {
    return this.visitingAddress.value;
  }

  public @Nullable String visitingAddress2() {
    return this.visitingAddress2.value;
  }

  public @Nullable String visitingPhone() {
    return this.visitingPhone.value;
  }

  public @Nullable String visitingCityCode() {
    return this.visitingCityCode.value;
  }

  public @Nullable String visitingCity() {
    return this.visitingCity.value;
  }

  /**
   * Returns the Integer as stored; this class applies no unit, scaling or rounding to it.
   */
  public @Nullable Integer hourCost() {
    return this.hourCost.value;
  }

  public @Nullable Integer costProcent() {
    return this.costProcent.value;
  }

  public @Nullable String mail() {
    return this.mail.value;
  }

  public @Nullable String mailInvoice() {
    return this.mailInvoice.value;
  }

  public @Nullable String note() {
    return this.note.value;
  }

  public @Nullable String plusgiro() {
    return this.plusgiro.value;
  }

  public @Nullable String bankgiro() {
    return this.bankgiro.value;
  }

  public @Nullable String orderBuisnessName() {
    return this.orderBuisnessName.value;
  }

  public @Nullable Integer companyId() {
    return this.companyId.value;
  }

  public @Nullable String orgNr() {
    return this.orgNr.value;
  }

  public @Nullable String username() {
    return this.username.value;
  }

  public @Nullable String password() {
    return this.password.value;
  }

  public @Nullable Integer contactParentId() {
    return this.contactParentId.value;
  }

  public @Nullable String logoPath() {
    return this.logoPath.value;
  }

  /**
   * Returns a Boolean rather than a boolean for the same reason: an absent field and an explicit
   * null both come back as null.
   */
  public @Nullable Boolean validateOnHyperionMutation() {
    return this.validateOnHyperionMutation.value;
  }

  /**
   * Each call returns a fresh Builder with every field absent. An instance built without any
   * setter calls therefore passes no fields at all to the writer.
   */
  public static @NotNull Builder builder() {
    return new Builder();
  }

  /**
   * Returns a new anonymous marshaller on each call. It reads this instance's fields when marshal
   * runs, not when the marshaller is created, which makes no difference here because the fields
   * are final. Keys are written in field declaration order, and a field reaches the writer only
   * when its wrapper is defined.
   */
  @Override
  public @NotNull InputFieldMarshaller marshaller() {
    return new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        // Example: a Builder given only trueId("a") and name(null) produces exactly two writes,
        // trueId with "a" and name with null. Both are marked defined by fromNullable, while every
        // untouched field stays absent and is skipped.
        if (ContactTypeHyperionMutationInput.this.trueId.defined) {
          writer.writeString("trueId", (String) ContactTypeHyperionMutationInput.this.trueId.value);
        }
        if (ContactTypeHyperionMutationInput.this.propertyName.defined) {
          writer.writeString("propertyName", (String) ContactTypeHyperionMutationInput.this.propertyName.value);
        }
        if (ContactTypeHyperionMutationInput.this.contactType.defined) {
          writer.writeString("contactType", (String) ContactTypeHyperionMutationInput.this.contactType.value);
        }
        // writeInt receives the boxed value directly, so an Integer that is defined but null is
        // passed on as null, and the writer decides how to encode it.
        if (ContactTypeHyperionMutationInput.this.contact_business_id.defined) {
          writer.writeInt("contact_business_id", ContactTypeHyperionMutationInput.this.contact_business_id.value);
        }
        if (ContactTypeHyperionMutationInput.this.contact.defined) {
          writer.writeInt("contact", ContactTypeHyperionMutationInput.this.contact.value);
        }
        if (ContactTypeHyperionMutationInput.this.type.defined) {
          writer.writeInt("type", ContactTypeHyperionMutationInput.this.type.value);
        }
        if (ContactTypeHyperionMutationInput.this.reverseTax.defined) {
          writer.writeInt("reverseTax", ContactTypeHyperionMutationInput.this.reverseTax.value);
        }
        if (ContactTypeHyperionMutationInput.this.betalningsvillkor.defined) {
          writer.writeInt("betalningsvillkor", ContactTypeHyperionMutationInput.this.betalningsvillkor.value);
        }
        if (ContactTypeHyperionMutationInput.this.id.defined) {
          writer.writeInt("id", ContactTypeHyperionMutationInput.this.id.value);
        }
        // These key strings are independent of the Java field names. Renaming a field does not
        // change what is sent, and a changed key would send the value under a different name.
        if (ContactTypeHyperionMutationInput.this.created.defined) {
          writer.writeString("created", (String) ContactTypeHyperionMutationInput.this.created.value);
        }
        if (ContactTypeHyperionMutationInput.this.name.defined) {
          writer.writeString("name", (String) ContactTypeHyperionMutationInput.this.name.value);
        }
        if (ContactTypeHyperionMutationInput.this.address.defined) {
          writer.writeString("address", (String) ContactTypeHyperionMutationInput.this.address.value);
        }
        if (ContactTypeHyperionMutationInput.this.address2.defined) {
          writer.writeString("address2", (String) ContactTypeHyperionMutationInput.this.address2.value);
        }
        if (ContactTypeHyperionMutationInput.this.phone.defined) {
          writer.writeString("phone", (String) ContactTypeHyperionMutationInput.this.phone.value);
        }
        if (ContactTypeHyperionMutationInput.this.mobilePhone.defined) {
          writer.writeString("mobilePhone", (String) ContactTypeHyperionMutationInput.this.mobilePhone.value);
        }
        if (ContactTypeHyperionMutationInput.this.cityCode.defined) {
          writer.writeString("cityCode", (String) ContactTypeHyperionMutationInput.this.cityCode.value);
        }
        if (ContactTypeHyperionMutationInput.this.city.defined) {
          writer.writeString("city", (String) ContactTypeHyperionMutationInput.this.city.value);
        }
        // The delivery and visiting address parts are independent keys. Setting only deliveryCity,
        // for instance, sends that single key without any of the others in its group.
        if (ContactTypeHyperionMutationInput.this.deliveryAddress.defined) {
          writer.writeString("deliveryAddress", (String) ContactTypeHyperionMutationInput.this.deliveryAddress.value);
        }
        if (ContactTypeHyperionMutationInput.this.deliveryAddress2.defined) {
          writer.writeString("deliveryAddress2", (String) ContactTypeHyperionMutationInput.this.deliveryAddress2.value);
        }
        if (ContactTypeHyperionMutationInput.this.deliveryPhone.defined) {
          writer.writeString("deliveryPhone", (String) ContactTypeHyperionMutationInput.this.deliveryPhone.value);
        }
        if (ContactTypeHyperionMutationInput.this.deliveryCityCode.defined) {
          writer.writeString("deliveryCityCode", (String) ContactTypeHyperionMutationInput.this.deliveryCityCode.value);
        }
        if (ContactTypeHyperionMutationInput.this.deliveryCity.defined) {
          writer.writeString("deliveryCity", (String) ContactTypeHyperionMutationInput.this.deliveryCity.value);
        }
        if (ContactTypeHyperionMutationInput.this.visitingAddress.defined) {
          writer.writeString("visitingAddress", (String) ContactTypeHyperionMutationInput.this.visitingAddress.value);
        }
        if (ContactTypeHyperionMutationInput.this.visitingAddress2.defined) {
          writer.writeString("visitingAddress2", (String) ContactTypeHyperionMutationInput.this.visitingAddress2.value);
        }
        if (ContactTypeHyperionMutationInput.this.visitingPhone.defined) {
          writer.writeString("visitingPhone", (String) ContactTypeHyperionMutationInput.this.visitingPhone.value);
        }
        if (ContactTypeHyperionMutationInput.this.visitingCityCode.defined) {
          writer.writeString("visitingCityCode", (String) ContactTypeHyperionMutationInput.this.visitingCityCode.value);
        }
        if (ContactTypeHyperionMutationInput.this.visitingCity.defined) {
          writer.writeString("visitingCity", (String) ContactTypeHyperionMutationInput.this.visitingCity.value);
        }
        // hourCost and costProcent go out through writeInt, so only whole numbers can be sent for
        // them through this input.
        if (ContactTypeHyperionMutationInput.this.hourCost.defined) {
          writer.writeInt("hourCost", ContactTypeHyperionMutationInput.this.hourCost.value);
        }
        if (ContactTypeHyperionMutationInput.this.costProcent.defined) {
          writer.writeInt("costProcent", ContactTypeHyperionMutationInput.this.costProcent.value);
        }
        if (ContactTypeHyperionMutationInput.this.mail.defined) {
          writer.writeString("mail", (String) ContactTypeHyperionMutationInput.this.mail.value);
        }
        if (ContactTypeHyperionMutationInput.this.mailInvoice.defined) {
          writer.writeString("mailInvoice", (String) ContactTypeHyperionMutationInput.this.mailInvoice.value);
        }
        if (ContactTypeHyperionMutationInput.this.note.defined) {
          writer.writeString("note", (String) ContactTypeHyperionMutationInput.this.note.value);
        }
        if (ContactTypeHyperionMutationInput.this.plusgiro.defined) {
          writer.writeString("plusgiro", (String) ContactTypeHyperionMutationInput.this.plusgiro.value);
        }
        if (ContactTypeHyperionMutationInput.this.bankgiro.defined) {
          writer.writeString("bankgiro", (String) ContactTypeHyperionMutationInput.this.bankgiro.value);
        }
        if (ContactTypeHyperionMutationInput.this.orderBuisnessName.defined) {
          writer.writeString("orderBuisnessName", (String) ContactTypeHyperionMutationInput.this.orderBuisnessName.value);
        }
        // companyId follows the same defined check as every other field; a Builder that never
        // touched it sends no companyId key at all.
        if (ContactTypeHyperionMutationInput.this.companyId.defined) {
          writer.writeInt("companyId", ContactTypeHyperionMutationInput.this.companyId.value);
        }
        if (ContactTypeHyperionMutationInput.this.orgNr.defined) {
          writer.writeString("orgNr", (String) ContactTypeHyperionMutationInput.this.orgNr.value);
        }
        if (ContactTypeHyperionMutationInput.this.username.defined) {
          writer.writeString("username", (String) ContactTypeHyperionMutationInput.this.username.value);
        }
        // Written as a plain string like the other text fields, and only when its wrapper is
        // defined.
        if (ContactTypeHyperionMutationInput.this.password.defined) {
          writer.writeString("password", (String) ContactTypeHyperionMutationInput.this.password.value);
        }
        if (ContactTypeHyperionMutationInput.this.contactParentId.defined) {
          writer.writeInt("contactParentId", ContactTypeHyperionMutationInput.this.contactParentId.value);
        }
        if (ContactTypeHyperionMutationInput.this.logoPath.defined) {
          writer.writeString("logoPath", (String) ContactTypeHyperionMutationInput.this.logoPath.value);
        }
        // This is the only writeBoolean call. As with the other fields, an explicit null is passed
        // through when the wrapper is defined.
        if (ContactTypeHyperionMutationInput.this.validateOnHyperionMutation.defined) {
          writer.writeBoolean("validateOnHyperionMutation", ContactTypeHyperionMutationInput.this.validateOnHyperionMutation.value);
        }
      }
    };
  }

  /**
   * Computes the hash on the first call and returns the cached value after that. Caching is valid
   * because every field it reads is final.
   */
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      // Starts at 1, then for each of the 42 fields in declaration order multiplies by 1000003 and
      // XORs in that field's hash. Both the values and their positions therefore affect the
      // result.
      int h = 1;
      // Java int multiplication wraps on overflow, and this mixing depends on that. Example: if
      // trueId hashed to 0, h would be 1000003 after the next line. The following multiply gives
      // 1000006000009, which wraps to -721379959.
      h *= 1000003;
      h ^= trueId.hashCode();
      h *= 1000003;
      h ^= propertyName.hashCode();
      h *= 1000003;
      h ^= contactType.hashCode();
      h *= 1000003;
      h ^= contact_business_id.hashCode();
      h *= 1000003;
      h ^= contact.hashCode();
      h *= 1000003;
      h ^= type.hashCode();
      h *= 1000003;
      h ^= reverseTax.hashCode();
      h *= 1000003;
      h ^= betalningsvillkor.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= created.hashCode();
      h *= 1000003;
      h ^= name.hashCode();
      h *= 1000003;
      h ^= address.hashCode();
      h *= 1000003;
      h ^= address2.hashCode();
      h *= 1000003;
      h ^= phone.hashCode();
      h *= 1000003;
      h ^= mobilePhone.hashCode();
      h *= 1000003;
      h ^= cityCode.hashCode();
      h *= 1000003;
      h ^= city.hashCode();
      h *= 1000003;
      h ^= deliveryAddress.hashCode();
      h *= 1000003;
      h ^= deliveryAddress2.hashCode();
      h *= 1000003;
      h ^= deliveryPhone.hashCode();
      h *= 1000003;
      h ^= deliveryCityCode.hashCode();
      h *= 1000003;
      h ^= deliveryCity.hashCode();
      h *= 1000003;
      h ^= visitingAddress.hashCode();
      h *= 1000003;
      h ^= visitingAddress2.hashCode();
      h *= 1000003;
      h ^= visitingPhone.hashCode();
      h *= 1000003;
      h ^= visitingCityCode.hashCode();
      h *= 1000003;
      h ^= visitingCity.hashCode();
      h *= 1000003;
      h ^= hourCost.hashCode();
      h *= 1000003;
      h ^= costProcent.hashCode();
      h *= 1000003;
      h ^= mail.hashCode();
      h *= 1000003;
      h ^= mailInvoice.hashCode();
      h *= 1000003;
      h ^= note.hashCode();
      h *= 1000003;
      h ^= plusgiro.hashCode();
      h *= 1000003;
      h ^= bankgiro.hashCode();
      h *= 1000003;
      h ^= orderBuisnessName.hashCode();
      h *= 1000003;
      h ^= companyId.hashCode();
      h *= 1000003;
      h ^= orgNr.hashCode();
      h *= 1000003;
      h ^= username.hashCode();
      h *= 1000003;
      h ^= password.hashCode();
      h *= 1000003;
      h ^= contactParentId.hashCode();
      h *= 1000003;
      h ^= logoPath.hashCode();
      h *= 1000003;
      // The last field is XORed in with no multiply after it, so the final value is not scaled
      // again.
      h ^= validateOnHyperionMutation.hashCode();
      // The hash must be stored before the flag is set. In the other order, a concurrent reader
      // could see the flag as true and return the still-zero $hashCode.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  @Override
  public boolean equals(Object o) {
    // This identity shortcut avoids comparing all 42 wrappers when an object is compared with
    // itself.
    if (o == this) {
      return true;
    }
    // instanceof is false for null, so equals(null) returns false. Because the class is final, no
    // subclass can make this comparison asymmetric.
    if (o instanceof ContactTypeHyperionMutationInput) {
      ContactTypeHyperionMutationInput that = (ContactTypeHyperionMutationInput) o;
      // Compares each wrapper with Input.equals in the same field order that hashCode uses, and
      // stops at the first mismatch. Equal instances therefore produce equal hashes as long as
      // Input's own equals and hashCode agree.
      return this.trueId.equals(that.trueId)
       && this.propertyName.equals(that.propertyName)
       && this.contactType.equals(that.contactType)
       && this.contact_business_id.equals(that.contact_business_id)
       && this.contact.equals(that.contact)
       && this.type.equals(that.type)
       && this.reverseTax.equals(that.reverseTax)
       && this.betalningsvillkor.equals(that.betalningsvillkor)
       && this.id.equals(that.id)
       && this.created.equals(that.created)
       && this.name.equals(that.name)
       && this.address.equals(that.address)
       && this.address2.equals(that.address2)
       && this.phone.equals(that.phone)
       && this.mobilePhone.equals(that.mobilePhone)
       && this.cityCode.equals(that.cityCode)
       && this.city.equals(that.city)
       && this.deliveryAddress.equals(that.deliveryAddress)
       && this.deliveryAddress2.equals(that.deliveryAddress2)
       && this.deliveryPhone.equals(that.deliveryPhone)
       && this.deliveryCityCode.equals(that.deliveryCityCode)
       && this.deliveryCity.equals(that.deliveryCity)
       && this.visitingAddress.equals(that.visitingAddress)
       && this.visitingAddress2.equals(that.visitingAddress2)
       && this.visitingPhone.equals(that.visitingPhone)
       && this.visitingCityCode.equals(that.visitingCityCode)
       && this.visitingCity.equals(that.visitingCity)
       && this.hourCost.equals(that.hourCost)
       && this.costProcent.equals(that.costProcent)
       && this.mail.equals(that.mail)
       && this.mailInvoice.equals(that.mailInvoice)
       && this.note.equals(that.note)
       && this.plusgiro.equals(that.plusgiro)
       && this.bankgiro.equals(that.bankgiro)
       && this.orderBuisnessName.equals(that.orderBuisnessName)
       && this.companyId.equals(that.companyId)
       && this.orgNr.equals(that.orgNr)
       && this.username.equals(that.username)
       && this.password.equals(that.password)
       && this.contactParentId.equals(that.contactParentId)
       && this.logoPath.equals(that.logoPath)
       && this.validateOnHyperionMutation.equals(that.validateOnHyperionMutation);
    }
    return false;
  }

  /**
   * Mutable, with no synchronization. It collects wrappers one field at a time and can build any
   * number of instances, each holding the wrappers present at that moment. Setter calls after
   * build only reassign the builder's own fields, so instances already built are not affected.
   */
  public static final class Builder {
    /**
     * Every field starts as Input.absent(), which is not defined, so marshal leaves it out unless
     * a setter replaces it.
     */
    private @NotNull Input<String> trueId = Input.absent();

    private @NotNull Input<String> propertyName = Input.absent();

    private @NotNull Input<String> contactType = Input.absent();

    private @NotNull Input<Integer> contact_business_id = Input.absent();

    private @NotNull Input<Integer> contact = Input.absent();

    private @NotNull Input<Integer> type = Input.absent();

    private @NotNull Input<Integer> reverseTax = Input.absent();

    private @NotNull Input<Integer> betalningsvillkor = Input.absent();

    private @NotNull Input<Integer> id = Input.absent();

    private @NotNull Input<String> created = Input.absent();

    private @NotNull Input<String> name = Input.absent();

    private @NotNull Input<String> address = Input.absent();

    private @NotNull Input<String> address2 = Input.absent();

    private @NotNull Input<String> phone = Input.absent();

    private @NotNull Input<String> mobilePhone = Input.absent();

    private @NotNull Input<String> cityCode = Input.absent();

    private @NotNull Input<String> city = Input.absent();

    private @NotNull Input<String> deliveryAddress = Input.absent();

    private @NotNull Input<String> deliveryAddress2 = Input.absent();

    private @NotNull Input<String> deliveryPhone = Input.absent();

    private @NotNull Input<String> deliveryCityCode = Input.absent();

    private @NotNull Input<String> deliveryCity = Input.absent();

    private @NotNull Input<String> visitingAddress = Input.absent();

    private @NotNull Input<String> visitingAddress2 = Input.absent();

    private @NotNull Input<String> visitingPhone = Input.absent();

    private @NotNull Input<String> visitingCityCode = Input.absent();

    private @NotNull Input<String> visitingCity = Input.absent();

    private @NotNull Input<Integer> hourCost = Input.absent();

    private @NotNull Input<Integer> costProcent = Input.absent();

    private @NotNull Input<String> mail = Input.absent();

    private @NotNull Input<String> mailInvoice = Input.absent();

    private @NotNull Input<String> note = Input.absent();

    private @NotNull Input<String> plusgiro = Input.absent();

    private @NotNull Input<String> bankgiro = Input.absent();

    private @NotNull Input<String> orderBuisnessName = Input.absent();

    private @NotNull Input<Integer> companyId = Input.absent();

    private @NotNull Input<String> orgNr = Input.absent();

    private @NotNull Input<String> username = Input.absent();

    private @NotNull Input<String> password = Input.absent();

    private @NotNull Input<Integer> contactParentId = Input.absent();

    private @NotNull Input<String> logoPath = Input.absent();

    private @NotNull Input<Boolean> validateOnHyperionMutation = Input.absent();

    /**
     * Package-private; code outside this package gets a builder through the static builder()
     * method.
     */
    Builder() {
    }

    /**
     * Plain setters wrap the argument with Input.fromNullable, which marks the field as defined
     * even for null. So trueId(null) makes marshal write an explicit null instead of leaving the
     * key out. If a setter is called twice, only the last value is kept.
     */
    public @NotNull Builder trueId(@Nullable String trueId) {
      this.trueId = Input.fromNullable(trueId);
      return this;
    }

    public @NotNull Builder propertyName(@Nullable String propertyName) {
      this.propertyName = Input.fromNullable(propertyName);
      return this;
    }

    public @NotNull Builder contactType(@Nullable String contactType) {
      this.contactType = Input.fromNullable(contactType);
      return this;
    }

    /**
     * The boxed Integer parameter lets a caller pass null to send an explicit null for this
     * number.
     */
    public @NotNull Builder contact_business_id(@Nullable Integer contact_business_id) {
      this.contact_business_id = Input.fromNullable(contact_business_id);
      return this;
    }

    public @NotNull Builder contact(@Nullable Integer contact) {
      this.contact = Input.fromNullable(contact);
      return this;
    }

    public @NotNull Builder type(@Nullable Integer type) {
      this.type = Input.fromNullable(type);
      return this;
    }

    public @NotNull Builder reverseTax(@Nullable Integer reverseTax) {
      this.reverseTax = Input.fromNullable(reverseTax);
      return this;
    }

    public @NotNull Builder betalningsvillkor(@Nullable Integer betalningsvillkor) {
      this.betalningsvillkor = Input.fromNullable(betalningsvillkor);
      return this;
    }

    public @NotNull Builder id(@Nullable Integer id) {
      this.id = Input.fromNullable(id);
      return this;
    }

    public @NotNull Builder created(@Nullable String created) {
      this.created = Input.fromNullable(created);
      return this;
    }

    /**
     * name(null) and never calling name differ on the wire: the first sends the key with null, the
     * second omits the key. Both read back as null through the getter.
     */
    public @NotNull Builder name(@Nullable String name) {
      this.name = Input.fromNullable(name);
      return this;
    }

    public @NotNull Builder address(@Nullable String address) {
      this.address = Input.fromNullable(address);
      return this;
    }

    public @NotNull Builder address2(@Nullable String address2) {
      this.address2 = Input.fromNullable(address2);
      return this;
    }

    public @NotNull Builder phone(@Nullable String phone) {
      this.phone = Input.fromNullable(phone);
      return this;
    }

    public @NotNull Builder mobilePhone(@Nullable String mobilePhone) {
      this.mobilePhone = Input.fromNullable(mobilePhone);
      return this;
    }

    public @NotNull Builder cityCode(@Nullable String cityCode) {
      this.cityCode = Input.fromNullable(cityCode);
      return this;
    }

    public @NotNull Builder city(@Nullable String city) {
      this.city = Input.fromNullable(city);
      return this;
    }

    public @NotNull Builder deliveryAddress(@Nullable String deliveryAddress) {
      this.deliveryAddress = Input.fromNullable(deliveryAddress);
      return this;
    }

    public @NotNull Builder deliveryAddress2(@Nullable String deliveryAddress2) {
      this.deliveryAddress2 = Input.fromNullable(deliveryAddress2);
      return this;
    }

    public @NotNull Builder deliveryPhone(@Nullable String deliveryPhone) {
      this.deliveryPhone = Input.fromNullable(deliveryPhone);
      return this;
    }

    public @NotNull Builder deliveryCityCode(@Nullable String deliveryCityCode) {
      this.deliveryCityCode = Input.fromNullable(deliveryCityCode);
      return this;
    }

    public @NotNull Builder deliveryCity(@Nullable String deliveryCity) {
      this.deliveryCity = Input.fromNullable(deliveryCity);
      return this;
    }

    public @NotNull Builder visitingAddress(@Nullable String visitingAddress) {
      this.visitingAddress = Input.fromNullable(visitingAddress);
      return this;
    }

    public @NotNull Builder visitingAddress2(@Nullable String visitingAddress2) {
      this.visitingAddress2 = Input.fromNullable(visitingAddress2);
      return this;
    }

    public @NotNull Builder visitingPhone(@Nullable String visitingPhone) {
      this.visitingPhone = Input.fromNullable(visitingPhone);
      return this;
    }

    public @NotNull Builder visitingCityCode(@Nullable String visitingCityCode) {
      this.visitingCityCode = Input.fromNullable(visitingCityCode);
      return this;
    }

    public @NotNull Builder visitingCity(@Nullable String visitingCity) {
      this.visitingCity = Input.fromNullable(visitingCity);
      return this;
    }

    public @NotNull Builder hourCost(@Nullable Integer hourCost) {
      this.hourCost = Input.fromNullable(hourCost);
      return this;
    }

    public @NotNull Builder costProcent(@Nullable Integer costProcent) {
      this.costProcent = Input.fromNullable(costProcent);
      return this;
    }

    public @NotNull Builder mail(@Nullable String mail) {
      this.mail = Input.fromNullable(mail);
      return this;
    }

    public @NotNull Builder mailInvoice(@Nullable String mailInvoice) {
      this.mailInvoice = Input.fromNullable(mailInvoice);
      return this;
    }

    public @NotNull Builder note(@Nullable String note) {
      this.note = Input.fromNullable(note);
      return this;
    }

    public @NotNull Builder plusgiro(@Nullable String plusgiro) {
      this.plusgiro = Input.fromNullable(plusgiro);
      return this;
    }

    public @NotNull Builder bankgiro(@Nullable String bankgiro) {
      this.bankgiro = Input.fromNullable(bankgiro);
      return this;
    }

    public @NotNull Builder orderBuisnessName(@Nullable String orderBuisnessName) {
      this.orderBuisnessName = Input.fromNullable(orderBuisnessName);
      return this;
    }

    public @NotNull Builder companyId(@Nullable Integer companyId) {
      this.companyId = Input.fromNullable(companyId);
      return this;
    }

    public @NotNull Builder orgNr(@Nullable String orgNr) {
      this.orgNr = Input.fromNullable(orgNr);
      return this;
    }

    public @NotNull Builder username(@Nullable String username) {
      this.username = Input.fromNullable(username);
      return this;
    }

    /**
     * Like the other plain setters, this stores the string as given, with no trimming or checks,
     * and always marks the field as defined.
     */
    public @NotNull Builder password(@Nullable String password) {
      this.password = Input.fromNullable(password);
      return this;
    }

    public @NotNull Builder contactParentId(@Nullable Integer contactParentId) {
      this.contactParentId = Input.fromNullable(contactParentId);
      return this;
    }

    public @NotNull Builder logoPath(@Nullable String logoPath) {
      this.logoPath = Input.fromNullable(logoPath);
      return this;
    }

    /**
     * Passing null here sends validateOnHyperionMutation as an explicit null, which differs from
     * never calling this setter, where the key is left out.
     */
    public @NotNull Builder validateOnHyperionMutation(@Nullable Boolean validateOnHyperionMutation) {
      this.validateOnHyperionMutation = Input.fromNullable(validateOnHyperionMutation);
      return this;
    }

    /**
     * The Input variants store the caller's wrapper as it is. Passing Input.absent() is the only
     * way to make a field omitted again after a plain setter has defined it. A null wrapper is
     * rejected by Utils.checkNotNull with a NullPointerException carrying the given message, which
     * keeps every builder field non-null for the constructor.
     */
    public @NotNull Builder trueIdInput(@NotNull Input<String> trueId) {
      this.trueId = Utils.checkNotNull(trueId, "trueId == null");
      return this;
    }

    public @NotNull Builder propertyNameInput(@NotNull Input<String> propertyName) {
      this.propertyName = Utils.checkNotNull(propertyName, "propertyName == null");
      return this;
    }

    public @NotNull Builder contactTypeInput(@NotNull Input<String> contactType) {
      this.contactType = Utils.checkNotNull(contactType, "contactType == null");
      return this;
    }

    public @NotNull Builder contact_business_idInput(@NotNull Input<Integer> contact_business_id) {
      this.contact_business_id = Utils.checkNotNull(contact_business_id, "contact_business_id == null");
      return this;
    }

    public @NotNull Builder contactInput(@NotNull Input<Integer> contact) {
      this.contact = Utils.checkNotNull(contact, "contact == null");
      return this;
    }

    public @NotNull Builder typeInput(@NotNull Input<Integer> type) {
      this.type = Utils.checkNotNull(type, "type == null");
      return this;
    }

    public @NotNull Builder reverseTaxInput(@NotNull Input<Integer> reverseTax) {
      this.reverseTax = Utils.checkNotNull(reverseTax, "reverseTax == null");
      return this;
    }

    public @NotNull Builder betalningsvillkorInput(@NotNull Input<Integer> betalningsvillkor) {
      this.betalningsvillkor = Utils.checkNotNull(betalningsvillkor, "betalningsvillkor == null");
      return this;
    }

    public @NotNull Builder idInput(@NotNull Input<Integer> id) {
      this.id = Utils.checkNotNull(id, "id == null");
      return this;
    }

    /**
     * Accepts any wrapper, including one that is defined with a null value, which gives the same
     * result as created(null).
     */
    public @NotNull Builder createdInput(@NotNull Input<String> created) {
      this.created = Utils.checkNotNull(created, "created == null");
      return this;
    }

    public @NotNull Builder nameInput(@NotNull Input<String> name) {
      this.name = Utils.checkNotNull(name, "name == null");
      return this;
    }

    public @NotNull Builder addressInput(@NotNull Input<String> address) {
      this.address = Utils.checkNotNull(address, "address == null");
      return this;
    }

    public @NotNull Builder address2Input(@NotNull Input<String> address2) {
      this.address2 = Utils.checkNotNull(address2, "address2 == null");
      return this;
    }

    public @NotNull Builder phoneInput(@NotNull Input<String> phone) {
      this.phone = Utils.checkNotNull(phone, "phone == null");
      return this;
    }

    public @NotNull Builder mobilePhoneInput(@NotNull Input<String> mobilePhone) {
      this.mobilePhone = Utils.checkNotNull(mobilePhone, "mobilePhone == null");
      return this;
    }

    public @NotNull Builder cityCodeInput(@NotNull Input<String> cityCode) {
      this.cityCode = Utils.checkNotNull(cityCode, "cityCode == null");
      return this;
    }

    public @NotNull Builder cityInput(@NotNull Input<String> city) {
      this.city = Utils.checkNotNull(city, "city == null");
      return this;
    }

    public @NotNull Builder deliveryAddressInput(@NotNull Input<String> deliveryAddress) {
      this.deliveryAddress = Utils.checkNotNull(deliveryAddress, "deliveryAddress == null");
      return this;
    }

    public @NotNull Builder deliveryAddress2Input(@NotNull Input<String> deliveryAddress2) {
      this.deliveryAddress2 = Utils.checkNotNull(deliveryAddress2, "deliveryAddress2 == null");
      return this;
    }

    public @NotNull Builder deliveryPhoneInput(@NotNull Input<String> deliveryPhone) {
      this.deliveryPhone = Utils.checkNotNull(deliveryPhone, "deliveryPhone == null");
      return this;
    }

    public @NotNull Builder deliveryCityCodeInput(@NotNull Input<String> deliveryCityCode) {
      this.deliveryCityCode = Utils.checkNotNull(deliveryCityCode, "deliveryCityCode == null");
      return this;
    }

    public @NotNull Builder deliveryCityInput(@NotNull Input<String> deliveryCity) {
      this.deliveryCity = Utils.checkNotNull(deliveryCity, "deliveryCity == null");
      return this;
    }

    public @NotNull Builder visitingAddressInput(@NotNull Input<String> visitingAddress) {
      this.visitingAddress = Utils.checkNotNull(visitingAddress, "visitingAddress == null");
      return this;
    }

    public @NotNull Builder visitingAddress2Input(@NotNull Input<String> visitingAddress2) {
      this.visitingAddress2 = Utils.checkNotNull(visitingAddress2, "visitingAddress2 == null");
      return this;
    }

    public @NotNull Builder visitingPhoneInput(@NotNull Input<String> visitingPhone) {
      this.visitingPhone = Utils.checkNotNull(visitingPhone, "visitingPhone == null");
      return this;
    }

    public @NotNull Builder visitingCityCodeInput(@NotNull Input<String> visitingCityCode) {
      this.visitingCityCode = Utils.checkNotNull(visitingCityCode, "visitingCityCode == null");
      return this;
    }

    public @NotNull Builder visitingCityInput(@NotNull Input<String> visitingCity) {
      this.visitingCity = Utils.checkNotNull(visitingCity, "visitingCity == null");
      return this;
    }

    /**
     * Storing an absent wrapper here leaves hourCost out of the written variables entirely, while
     * a defined wrapper sends its Integer or null.
     */
    public @NotNull Builder hourCostInput(@NotNull Input<Integer> hourCost) {
      this.hourCost = Utils.checkNotNull(hourCost, "hourCost == null");
      return this;
    }

    public @NotNull Builder costProcentInput(@NotNull Input<Integer> costProcent) {
      this.costProcent = Utils.checkNotNull(costProcent, "costProcent == null");
      return this;
    }

    public @NotNull Builder mailInput(@NotNull Input<String> mail) {
      this.mail = Utils.checkNotNull(mail, "mail == null");
      return this;
    }

    public @NotNull Builder mailInvoiceInput(@NotNull Input<String> mailInvoice) {
      this.mailInvoice = Utils.checkNotNull(mailInvoice, "mailInvoice == null");
      return this;
    }

    public @NotNull Builder noteInput(@NotNull Input<String> note) {
      this.note = Utils.checkNotNull(note, "note == null");
      return this;
    }

    public @NotNull Builder plusgiroInput(@NotNull Input<String> plusgiro) {
      this.plusgiro = Utils.checkNotNull(plusgiro, "plusgiro == null");
      return this;
    }

    public @NotNull Builder bankgiroInput(@NotNull Input<String> bankgiro) {
      this.bankgiro = Utils.checkNotNull(bankgiro, "bankgiro == null");
      return this;
    }

    public @NotNull Builder orderBuisnessNameInput(@NotNull Input<String> orderBuisnessName) {
      this.orderBuisnessName = Utils.checkNotNull(orderBuisnessName, "orderBuisnessName == null");
      return this;
    }

    public @NotNull Builder companyIdInput(@NotNull Input<Integer> companyId) {
      this.companyId = Utils.checkNotNull(companyId, "companyId == null");
      return this;
    }

    public @NotNull Builder orgNrInput(@NotNull Input<String> orgNr) {
      this.orgNr = Utils.checkNotNull(orgNr, "orgNr == null");
      return this;
    }

    public @NotNull Builder usernameInput(@NotNull Input<String> username) {
      this.username = Utils.checkNotNull(username, "username == null");
      return this;
    }

    public @NotNull Builder passwordInput(@NotNull Input<String> password) {
      this.password = Utils.checkNotNull(password, "password == null");
      return this;
    }

    public @NotNull Builder contactParentIdInput(@NotNull Input<Integer> contactParentId) {
      this.contactParentId = Utils.checkNotNull(contactParentId, "contactParentId == null");
      return this;
    }

    public @NotNull Builder logoPathInput(@NotNull Input<String> logoPath) {
      this.logoPath = Utils.checkNotNull(logoPath, "logoPath == null");
      return this;
    }

    /**
     * Passing a defined wrapper controls the Boolean, or null, that writeBoolean receives; passing
     * Input.absent() removes the key.
     */
    public @NotNull Builder validateOnHyperionMutationInput(@NotNull Input<Boolean> validateOnHyperionMutation) {
      this.validateOnHyperionMutation = Utils.checkNotNull(validateOnHyperionMutation, "validateOnHyperionMutation == null");
      return this;
    }

    /**
     * Passes the current wrappers by position in the constructor's parameter order. When a field
     * is added, this argument list has to stay in step with the constructor, because an argument
     * of the same type in the wrong place compiles without error. No field is required, so build
     * never fails, and repeated calls produce independent instances that may share the same
     * wrapper objects.
     */
    public @NotNull ContactTypeHyperionMutationInput build() {
      return new ContactTypeHyperionMutationInput(trueId, propertyName, contactType, contact_business_id, contact, type, reverseTax, betalningsvillkor, id, created, name, address, address2, phone, mobilePhone, cityCode, city, deliveryAddress, deliveryAddress2, deliveryPhone, deliveryCityCode, deliveryCity, visitingAddress, visitingAddress2, visitingPhone, visitingCityCode, visitingCity, hourCost, costProcent, mail, mailInvoice, note, plusgiro, bankgiro, orderBuisnessName, companyId, orgNr, username, password, contactParentId, logoPath, validateOnHyperionMutation);
    }
  }
}
